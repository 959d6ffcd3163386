// Stand-in for the obfuscated paged list adapter of the paging library: a real
// androidx.paging.PagingDataAdapter, so submitData and withLoadStateFooter are androidx's own.
package paging;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagingAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * The presenter reads through getItem, which also tells the pager how far the list has been
     * read, so scrolling to the end loads the next page. Raw, as the subclasses read it with their
     * own item type.
     */
    @SuppressWarnings("rawtypes")
    public final PagingDiffer differ = new PagingDiffer<Object>(this::getItem);

    public PagingAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }
}
