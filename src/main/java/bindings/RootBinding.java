/*
 * Holds the inflated root view and an int that marks which layout it came from. Both are fixed at
 * construction and read directly as public fields.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a layout whose root is all the code uses (activity_fullscreen).
 */
public final class RootBinding {
    public final ConstraintLayout root;
    /** Which layout the shared binding class was made for; kept as given. */
    public final int layoutKind;

    public RootBinding(ConstraintLayout root, int layoutKind) {
        this.root = root;
        this.layoutKind = layoutKind;
    }
}
