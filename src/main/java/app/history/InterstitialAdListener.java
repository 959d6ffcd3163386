package app.history;

import b5.j_2;

import com.lannofen.speedtestmaster.ui.history.HistoryFragment;

public final class InterstitialAdListener extends bc.c_2{

    public final HistoryFragment historyFragment;

    public InterstitialAdListener(HistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void k(j_2 adError) {
        rc.a_2.a.a(adError.toString());
        // A failed load leaves the fragment with no ad, so it cannot show an older one.
        historyFragment.interstitialAd = null;
    }

    @Override
    public void l(Object interstitialAd) {
        // Throws ClassCastException if the loaded object is not a k5.a_2.
        k5.a_2 ad = (k5.a_2) interstitialAd;
        rc.a_2.a.a("Interstitial ad loaded");
        historyFragment.interstitialAd = ad;
    }
}
