// Stand-in for the listener of navigation-ui's NavigationUI.setupWithNavController(NavigationBarView, NavController):
// checks the menu item of the shown destination (or of a parent graph).
package navui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import navigation.Destination;
import navigation.NavigationController;

public final class BottomNavUpdater implements NavigationController.DestinationListener {
    private final WeakReference<BottomNavigationView> viewReference;
    private final NavigationController controller;

    public BottomNavUpdater(WeakReference<BottomNavigationView> viewReference, NavigationController controller) {
        this.viewReference = viewReference;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavigationController changed, Destination destination, Bundle arguments) {
        BottomNavigationView view = viewReference.get();
        // The view is gone: this listener has nothing left to update.
        if (view == null) {
            controller.removeDestinationListener(this);
            return;
        }
        if (destination.navDestination instanceof FloatingWindow) {
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Iterator<NavDestination> hierarchy = NavDestination.getHierarchy(destination.navDestination).iterator();
            while (hierarchy.hasNext()) {
                if (hierarchy.next().getId() == item.getItemId()) {
                    item.setChecked(true);
                    break;
                }
            }
        }
    }
}
