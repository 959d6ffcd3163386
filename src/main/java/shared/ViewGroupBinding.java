/*
 * Holds a layout's root and two child views by position, so callers must know which view is first.
 * Both are typed View and need a cast before use.
 */
package shared;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a layout with two bound views (activity_main: the bottom navigation, then the
 * toolbar).
 */
public final class ViewGroupBinding {
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    /** Which layout the shared binding class was made for; kept as given. */
    public final int layoutKind;

    public ViewGroupBinding(ConstraintLayout root, View firstView, View secondView, int layoutKind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.layoutKind = layoutKind;
    }
}
