/*
 * A bottom navigation item view that overrides only the resource ids of its item layout and
 * default item margin, and leaves all other behaviour to its base class.
 */
package app.navigation;

import android.content.Context;

import com.lannofen.speedtestmaster.R;

import navbar.BaseNavigationItemView;

public final class NavigationItemView extends BaseNavigationItemView {
    public NavigationItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
