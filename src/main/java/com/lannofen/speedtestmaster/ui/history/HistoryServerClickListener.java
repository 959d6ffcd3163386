/*
 * Handles a tap on a history row by showing the fragment's interstitial ad, when one is loaded,
 * and then navigating from the history screen to the map with the row's provider and server packed
 * into HistoryToMapArgs. The ad and the NavController are read from the HistoryFragment fields on
 * every click, so each click uses whatever the fragment holds at that moment.
 */
package com.lannofen.speedtestmaster.ui.history;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import speedtest.ui.HistoryListAdapter;

import com.lannofen.speedtestmaster.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.history.HistoryToMapArgs;

import pk.farimarwat.speedtest.models.STProvider;
import pk.farimarwat.speedtest.models.STServer;

public final class HistoryServerClickListener implements HistoryListAdapter.OnHistoryItemClickListener {
    public final HistoryFragment fragment;

    @Override
    public final void onItemClick(STProvider provider, STServer server) {
        HistoryFragment historyFragment = fragment;
        InterstitialAd ad = historyFragment.interstitialAd;
        if (ad != null) {
            ad.show(historyFragment.requireActivity());
        }

        HistoryToMapArgs bundle =
                new HistoryToMapArgs(provider, server);
        NavController navController = fragment.navigator;
        if (navController != null) {
            navController.navigate(R.id.action_historyFragment_to_mapFragment, bundle.toBundle(), null);
        } else {
            // With no navigator set, the click ends in UninitializedPropertyAccessException, after
            // the ad may already be showing.
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
            throw null;
        }
    }

    public HistoryServerClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
