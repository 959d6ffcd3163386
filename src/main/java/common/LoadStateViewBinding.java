/*
 * Pairs the footer's root layout with its progress view, both already found by the caller.
 * progress is typed as a plain View, so callers reach only general View properties such as
 * visibility.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of layout load_state_view (the list's footer with its progress bar). */
public final class LoadStateViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View progress;

    public LoadStateViewBinding(LinearLayout rootView, View progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
