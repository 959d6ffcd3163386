/*
 * Plain list adapter for speed-test servers, with rows showing sponsor, name and distance.
 * onCreateViewHolder inflates the row, requires its three text views and saves the parent's
 * Context. onBindViewHolder needs that Context to format the distance string. Each bind attaches a
 * ServerClickListener that reports the row's server to the OnServerClickListener given to the
 * constructor.
 */
package speedtest.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lannofen.speedtestmaster.R;

import databinding.ItemServerBinding;

import java.util.Arrays;
import java.util.Objects;

import pk.farimarwat.speedtest.models.STServer;

public final class ServerListAdapter extends ListAdapter {

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            STServer sTServer1 = (STServer) obj;
            STServer sTServer2 = (STServer) obj2;
            return Objects.equals(sTServer1.getName(), sTServer2.getName());
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            STServer sTServer1 = (STServer) obj;
            STServer sTServer2 = (STServer) obj2;
            return Objects.equals(sTServer1, sTServer2);
        }
    };

    /**
     * Stays null until onCreateViewHolder runs; onBindViewHolder throws IllegalStateException if
     * it is still null.
     */
    public Context mContext;

    public final OnServerClickListener clickListener;

    public static final class ServerViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;

        public final TextView distanceText;

        public final TextView nameText;

        public final TextView sponsorText;

        public ServerViewHolder(ItemServerBinding binding) {
            super((ConstraintLayout) binding.rootView);
            TextView textView = binding.txtSponcer;
            this.sponsorText = textView;
            TextView textView2 = binding.txtName;
            this.nameText = textView2;
            TextView textView3 = binding.txtDistance;
            this.distanceText = textView3;
            ConstraintLayout constraintLayout = binding.container;
            this.container = constraintLayout;
        }
    }

    public interface OnServerClickListener {
        void onServerSelected(STServer sTServer);
    }

    public ServerListAdapter(OnServerClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ServerViewHolder servverViewHolder = (ServerViewHolder) viewHolder;
        // Reads from the list most recently submitted to the ListAdapter.
        STServer item = (STServer) getItem(i);
        servverViewHolder.sponsorText.setText(item.getSponsor());
        servverViewHolder.nameText.setText(item.getName());
        TextView textView = servverViewHolder.distanceText;
        Context context = mContext;
        if (context == null) {
            throw new IllegalStateException("mContext has not been initialized");
        }
        String string = context.getString(R.string.distance);
        // The distance is boxed as an Integer, so the resource must use an integer conversion such
        // as %d; a floating-point conversion would throw IllegalFormatConversionException.
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(item.getDistance())}, 1));
        textView.setText(format);
        // A new listener per bind makes a recycled row report the server it is currently showing.
        servverViewHolder.container.setOnClickListener(new ServerClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context mContext = viewGroup.getContext();
        // Overwritten on every holder creation with the latest parent's Context.
        this.mContext = mContext;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_server, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // viewId tracks the lookup in progress, so a missing txt_name is the one named in the
        // exception.
        int viewId = R.id.txt_distance;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.txt_distance);
        if (textView != null) {
            viewId = R.id.txt_name;
            TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.txt_name);
            if (textView2 != null) {
                viewId = R.id.txt_sponcer;
                TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.txt_sponcer);
                if (textView3 != null) {
                    // The root layout is passed twice, as the root view and as the click
                    // container.
                    ItemServerBinding binding = new ItemServerBinding(constraintLayout, constraintLayout, textView, textView2, textView3);
                    return new ServerViewHolder(binding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        // Failing loudly here keeps a layout that lacks a required view from producing holders
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
