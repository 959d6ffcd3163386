/*
 * Holds the views of one history row exactly as the caller passes them to the constructor; nothing
 * is inflated, looked up or null-checked here. rootView and container are kept as separate fields
 * even though both are cards.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of layout item_testhistory (one history row). */
public final class ItemTesthistoryBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialCardView container;
    public final LinearLayout containerInfo;
    public final TextView txtDate;
    public final TextView txtDownload;
    public final TextView txtProvider;
    public final TextView txtServer;
    public final TextView txtUpload;

    public ItemTesthistoryBinding(MaterialCardView rootView, MaterialCardView container, LinearLayout containerInfo,
            TextView txtDate, TextView txtDownload, TextView txtProvider, TextView txtServer, TextView txtUpload) {
        this.rootView = rootView;
        this.container = container;
        this.containerInfo = containerInfo;
        this.txtDate = txtDate;
        this.txtDownload = txtDownload;
        this.txtProvider = txtProvider;
        this.txtServer = txtServer;
        this.txtUpload = txtUpload;
    }

    /**
     * Implementing ViewBinding lets code written against that interface take this binding; the
     * root it returns is rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
