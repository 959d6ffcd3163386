/*
 * Applies a server chosen in the list: it stores the server in the main view model's
 * selectedServer LiveData, then sets the fragment's bottom sheet to state 4.
 */
package com.lannofen.speedtestmaster.ui.main;

import speedtest.ui.ServerListAdapter;

import pk.farimarwat.speedtest.models.STServer;

public final class MainServerSelectListener implements ServerListAdapter.OnServerClickListener {
    public final MainFragment fragment;

    @Override
    public final void onServerSelected(STServer server) {
        this.fragment.getViewModel().getSelectedServer().setValue(server);
        this.fragment.getBottomSheetBehavior().setState(4);
    }

    public MainServerSelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }
}
