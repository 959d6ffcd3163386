// Stand-in for androidx Navigation.getViewNavController: the controller a view's tag holds, as its one wrapper.
package navigation;

import android.view.View;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class ViewControllerLookup implements Function1<View, NavigationController> {
    public static final ViewControllerLookup instance = new ViewControllerLookup();

    @Override
    public NavigationController invoke(View view) {
        Object tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
        NavController controller = null;
        if (tag instanceof WeakReference) {
            controller = (NavController) ((WeakReference<?>) tag).get();
        } else if (tag instanceof NavController) {
            controller = (NavController) tag;
        }
        return controller == null ? null : NavigationController.of(controller);
    }
}
