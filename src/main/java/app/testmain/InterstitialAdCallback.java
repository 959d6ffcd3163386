/*
 * Receives the result of loading an interstitial ad and stores it on the fragment. A loaded ad is
 * kept in the fragment's interstitialAd field. A failure logs the error and sets that field to
 * null.
 */
package app.testmain;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

import adrequest.AdLoadError;
import ads.AdLoadHandler;
import logging.AppLogger;

public final class InterstitialAdCallback extends AdLoadHandler {
    public final TestmainFragment fragment;

    public InterstitialAdCallback(TestmainFragment testmainFragment) {
        this.fragment = testmainFragment;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadError) {
        AppLogger.DEFAULT.log(loadError.toString());
        // Any ad stored from an earlier load is dropped as well.
        this.fragment.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The cast assumes the loader always delivers an InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        AppLogger.DEFAULT.log("Interstitial ad loaded");
        this.fragment.interstitialAd = interstitialAd;
    }
}
