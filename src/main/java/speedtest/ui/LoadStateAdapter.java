/*
 * Paging load-state adapter whose single row is a progress bar. onCreateLoadStateHolder inflates
 * the row and requires its progress child, throwing with that view's resource name if it is
 * missing. onBindLoadStateHolder shows the bar only while the state is Loading and hides it for
 * any other state.
 */
package speedtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lannofen.speedtestmaster.R;

import common.LoadStateViewBinding;

import paging.LoadStateBaseAdapter;
import paging.PagingLoadState;

public final class LoadStateAdapter extends LoadStateBaseAdapter {
    @Override
    public final void onBindLoadStateHolder(RecyclerView.ViewHolder viewHolder, PagingLoadState loadState) {
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
        ProgressBar progressBar = (ProgressBar) progressViewHolder.binding.progress;
        // 0 is View.VISIBLE and 8 is View.GONE, so outside Loading the bar takes up no space at
        // all.
        progressBar.setVisibility(loadState instanceof PagingLoadState.Loading ? 0 : 8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateLoadStateHolder(ViewGroup viewGroup, PagingLoadState loadState) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_state_view, viewGroup, false);
        int viewId = R.id.progress;
        ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.progress);
        if (progressBar != null) {
            LoadStateViewBinding binding = new LoadStateViewBinding((LinearLayout) inflate, (View) progressBar);
            return new ProgressViewHolder(binding);
        }
        // Only one required view exists, so the exception always names the progress bar.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the binding so each bind can reach the progress bar directly.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final LoadStateViewBinding binding;

        public ProgressViewHolder(LoadStateViewBinding binding) {
            super((LinearLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
