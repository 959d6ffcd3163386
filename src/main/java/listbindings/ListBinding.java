/*
 * Holds a list screen's root, its RecyclerView and the layout number it was built for. Nothing
 * here checks that number.
 */
package listbindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of a screen that is one list (fragment_history). The binding tool shares one class
 * between such layouts and tells them apart by the layout number it is built with.
 */
public final class ListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final int layout;

    /**
     * All references are stored as given; null is not rejected.
     */
    public ListBinding(ConstraintLayout root, RecyclerView recyclerView, int layout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.layout = layout;
    }
}
