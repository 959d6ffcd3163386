package speedtest.ui;

import android.view.View;

import history.HistoryItem;

import pk.farimarwat.speedtest.models.STProvider;
import pk.farimarwat.speedtest.models.STServer;

public final class HistoryClickListener implements View.OnClickListener {

    public final HistoryItem item;

    public final HistoryListAdapter owner;

    public HistoryClickListener(HistoryItem uiHistoryItem, HistoryListAdapter historyListAdapter) {
        this.item = uiHistoryItem;
        this.owner = historyListAdapter;
    }

    @Override
    public final void onClick(View view) {
        HistoryItem item = this.item;
        HistoryListAdapter owner = this.owner;
        // The server and provider are rebuilt from the stored history fields, their coordinates
        // included.
        STServer sTServer = new STServer(item.serverLat, item.serverUrl, item.serverSponsor, item.serverName, item.serverLon);
        String providerName = item.providerName;
        // The provider name fills both of the first two arguments.
        STProvider sTProvider = new STProvider(providerName, providerName, item.providerLat, item.providerLon);
        // A provider without coordinates cannot be placed: the map then shows the server only.
        if (item.providerLat == null || item.providerLon == null) sTProvider = null;
        owner.clickListener.onItemClick(sTProvider, sTServer);
    }
}
