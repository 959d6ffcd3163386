/*
 * Handles interstitial ad load callbacks for a history fragment: it logs each outcome and keeps
 * the fragment's interstitialAd field in step, clearing it on failure and setting it on success.
 */
package app.history;

import b5.j_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lannofen.speedtestmaster.ui.history.HistoryFragment;

import logging.AppLogger;

public final class InterstitialAdListener extends bc.c_2{

    public final HistoryFragment historyFragment;

    public InterstitialAdListener(HistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void k(j_2 adError) {
        // adError must be non-null, because toString is called on it.
        AppLogger.DEFAULT.log(adError.toString());
        historyFragment.interstitialAd = null;
    }

    @Override
    public void l(Object interstitialAd) {
        // Throws ClassCastException if the loaded object is not an InterstitialAd.
        InterstitialAd ad = (InterstitialAd) interstitialAd;
        AppLogger.DEFAULT.log("Interstitial ad loaded");
        historyFragment.interstitialAd = ad;
    }
}
