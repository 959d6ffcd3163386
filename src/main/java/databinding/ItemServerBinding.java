/*
 * Holds the views of one server row, so the adapter can fill in the name, sponsor and distance
 * without looking views up. getRoot gives the row itself to the RecyclerView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/item_server.xml, written by hand (no binding generator runs). The root
 * is also the clickable container, so ServerListAdapter passes it twice.
 */
public final class ItemServerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final TextView txtDistance;
    public final TextView txtName;
    public final TextView txtSponcer;

    /**
     * Nothing here checks for null, so every view must be found before construction. rootView and
     * container may be the same object.
     */
    public ItemServerBinding(ConstraintLayout rootView, ConstraintLayout container, TextView txtDistance,
            TextView txtName, TextView txtSponcer) {
        this.rootView = rootView;
        this.container = container;
        this.txtDistance = txtDistance;
        this.txtName = txtName;
        this.txtSponcer = txtSponcer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
