// Stand-in for navigation-ui's action-bar destination listener: hands each change to the real ActionBarOnDestinationChangedListener.
package navui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;

import navigation.Destination;
import navigation.NavigationController;

public final class ActionBarUpdater implements NavigationController.DestinationListener {
    private final ActionBarOnDestinationChangedListener listener;

    public ActionBarUpdater(AppCompatActivity activity, AppBarSettings settings) {
        this.listener = new ActionBarOnDestinationChangedListener(activity, settings.configuration);
    }

    @Override
    public void onDestinationChanged(NavigationController controller, Destination destination, Bundle arguments) {
        listener.onDestinationChanged(controller.navController, destination.navDestination, arguments);
    }
}
