/*
 * Click handler for one server row. It captures the adapter and the server at bind time, and on a
 * click passes that server to the adapter's OnServerClickListener.
 */
package speedtest.ui;

import android.view.View;

import pk.farimarwat.speedtest.models.STServer;

public final class ServerClickListener implements View.OnClickListener {

    public final ServerListAdapter adapter;

    public final STServer server;

    public ServerClickListener(ServerListAdapter adapter, STServer server) {
        this.adapter = adapter;
        this.server = server;
    }

    @Override
    public final void onClick(View view) {
        ServerListAdapter owner = adapter;
        STServer item = server;
        ServerListAdapter.OnServerClickListener mclickListerner = owner.clickListener;
        mclickListerner.onServerSelected(item);
    }
}
