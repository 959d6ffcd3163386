// Stand-in for the parent step of androidx Navigation.findViewNavController's view walk.
package navigation;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class ParentViewLookup implements Function1<View, View> {
    public static final ParentViewLookup instance = new ParentViewLookup();

    @Override
    public View invoke(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
