// Stand-in for the obfuscated load-state adapter base of the paging library: a real
// androidx.paging.LoadStateAdapter whose holder callbacks get the state as a PagingLoadState.
package paging;

import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadStateBaseAdapter extends LoadStateAdapter<RecyclerView.ViewHolder> {

    public abstract void onBindLoadStateHolder(RecyclerView.ViewHolder holder, PagingLoadState loadState);

    public abstract RecyclerView.ViewHolder onCreateLoadStateHolder(ViewGroup parent, PagingLoadState loadState);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        onBindLoadStateHolder(holder, PagingLoadState.of(loadState));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        return onCreateLoadStateHolder(parent, PagingLoadState.of(loadState));
    }
}
