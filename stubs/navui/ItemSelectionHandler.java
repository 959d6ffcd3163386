// Stand-in for navigation-ui's bottom-navigation item listener: NavigationUI.onNavDestinationSelected on the real controller.
package navui;

import android.view.MenuItem;

import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import navigation.NavigationController;

public final class ItemSelectionHandler implements NavigationBarView.OnItemSelectedListener {
    private final NavigationController controller;

    public ItemSelectionHandler(NavigationController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, controller.navController);
    }
}
