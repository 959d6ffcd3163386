/*
 * Paged RecyclerView adapter that shows saved speed-test results as animated cards.
 * onCreateViewHolder inflates the card, checks that every required child view exists and saves the
 * parent's Context. onBindViewHolder later needs that Context, through getMContext, for its format
 * strings and the animation. Each bind reads the item from the paging differ, fills the texts and
 * attaches a HistoryClickListener. That listener rebuilds the server and provider from the item
 * and passes them to the OnHistoryItemClickListener supplied at construction.
 */
package speedtest.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lannofen.speedtestmaster.R;

import common.ItemTesthistoryBinding;

import history.HistoryItem;

import java.util.Arrays;
import java.util.Objects;

import paging.PagingAdapter;
import paging.PagingDiffer;

import pk.farimarwat.speedtest.models.STProvider;
import pk.farimarwat.speedtest.models.STServer;

public final class HistoryListAdapter extends PagingAdapter {

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            HistoryItem item1 = (HistoryItem) obj;
            HistoryItem item2 = (HistoryItem) obj2;
            return item1.id == item2.id;
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            HistoryItem item1 = (HistoryItem) obj;
            HistoryItem item2 = (HistoryItem) obj2;
            return Objects.equals(item1, item2);
        }
    };

    /**
     * Stays null until the first onCreateViewHolder call; getMContext throws if it is read before
     * then.
     */
    public Context mContext;

    public OnHistoryItemClickListener clickListener;

    /**
     * Keeps the card and its five text views so that binding needs no view lookups.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView container;

        public final TextView dateText;

        public final TextView downloadText;

        public final TextView providerText;

        public final TextView serverText;

        public final TextView uploadText;

        public HistoryViewHolder(ItemTesthistoryBinding binding) {
            super((MaterialCardView) binding.rootView);
            TextView textView = (TextView) binding.txtDownload;
            this.downloadText = textView;
            TextView textView2 = (TextView) binding.txtUpload;
            this.uploadText = textView2;
            TextView textView3 = (TextView) binding.txtServer;
            this.serverText = textView3;
            TextView textView4 = (TextView) binding.txtProvider;
            this.providerText = textView4;
            TextView textView5 = (TextView) binding.txtDate;
            this.dateText = textView5;
            MaterialCardView materialCardView = (MaterialCardView) binding.container;
            this.container = materialCardView;
        }
    }

    /**
     * The provider argument is null when the history item lacks either provider coordinate.
     */
    public interface OnHistoryItemClickListener {
        void onItemClick(STProvider sTProvider, STServer sTServer);
    }

    public HistoryListAdapter(OnHistoryItemClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        PagingDiffer<HistoryItem> differ = this.differ;
        Objects.requireNonNull(differ);
        Object item;
        // The differ is flagged while the item at this position is read.
        try {
            differ.inGetItem = true;
            item = differ.presenter.get(i);
        } finally {
            differ.inGetItem = false;
        }
        HistoryItem historyItem = (HistoryItem) item;
        // A null item leaves the holder's texts and click listener exactly as an earlier bind left
        // them.
        if (historyItem != null) {
            TextView textView = historyViewHolder.downloadText;
            String string = getMContext().getString(R.string.testhistoryitem_download);
            // Arrays.copyOf with length 1 only copies the one-element argument array; the download
            // value is boxed as a Double, so the resource must use a floating-point conversion.
            String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(historyItem.download)}, 1));
            textView.setText(format);
            TextView textView2 = historyViewHolder.uploadText;
            String string2 = getMContext().getString(R.string.testhistoryitem_upload);
            String format2 = String.format(string2, Arrays.copyOf(new Object[]{Double.valueOf(historyItem.upload)}, 1));
            textView2.setText(format2);
            historyViewHolder.serverText.setText(historyItem.serverName);
            historyViewHolder.providerText.setText(historyItem.providerName);
            // The raw date field is shown through String.valueOf, with no date formatting.
            historyViewHolder.dateText.setText(String.valueOf(historyItem.date));
            // A fresh listener on every bind ties a recycled card to the item it currently shows.
            historyViewHolder.container.setOnClickListener(new HistoryClickListener(historyItem, this));
            Context mContext = getMContext();
            MaterialCardView materialCardView = historyViewHolder.container;
            Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fall_down);
            // Setting 700 ms here overrides the duration given in the animation resource; the
            // animation replays on every bind, including rebinds while scrolling.
            loadAnimation.setDuration(700);
            materialCardView.startAnimation(loadAnimation);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context mContext = viewGroup.getContext();
        // Each new holder overwrites this field with the latest parent's Context, and binding
        // relies on it having been set.
        this.mContext = mContext;
        View inflate = LayoutInflater.from(getMContext()).inflate(R.layout.item_testhistory, viewGroup, false);
        MaterialCardView materialCardView = (MaterialCardView) inflate;
        // viewId always holds the view being looked up, so the exception names the first missing
        // one; for example, if txt_provider is absent, the message names txt_provider.
        int viewId = R.id.container_info;
        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.container_info);
        if (linearLayout != null) {
            viewId = R.id.txt_date;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.txt_date);
            if (textView != null) {
                viewId = R.id.txt_download;
                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.txt_download);
                if (textView2 != null) {
                    viewId = R.id.txt_provider;
                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.txt_provider);
                    if (textView3 != null) {
                        viewId = R.id.txt_server;
                        TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.txt_server);
                        if (textView4 != null) {
                            viewId = R.id.txt_upload;
                            TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.txt_upload);
                            if (textView5 != null) {
                                // The root card is passed twice, once as the root view and once as
                                // the container.
                                ItemTesthistoryBinding binding = new ItemTesthistoryBinding(materialCardView, materialCardView, linearLayout, textView, textView2, textView3, textView4, textView5);
                                return new HistoryViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Context getMContext() {
        Context context = this.mContext;
        if (context != null) {
            return context;
        }
        throw new IllegalStateException("mContext has not been initialized");
    }
}
