package navbar;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Stand-in for the navigation-bar item base; material's NavigationBarItemView, which inflates the
 * layout and reads the margin that a subclass names.
 */
public abstract class BaseNavigationItemView extends NavigationBarItemView {
    public BaseNavigationItemView(Context context) {
        super(context);
    }
}
