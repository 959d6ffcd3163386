// Stand-in for the mobile-ads SDK's InterstitialAd (not served here). A load answers at once with a
// load error (no ad), unless a test has put an ad in nextAd. Showing only records that it was shown,
// so a run can read it back.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import adrequest.AdLoadError;

public class InterstitialAd {
    /** Set by a test to make the next load succeed with this ad; used once. */
    public static InterstitialAd nextAd;
    /** The ad unit ids asked for, in order. */
    public static final java.util.List<String> loadedUnits = new java.util.ArrayList<>();
    public int shownCount;

    public final void show(Activity activity) {
        shownCount++;
    }

    public static void load(Context context, String adUnitId, AdRequest request, bc.c_2 callback) {
        loadedUnits.add(adUnitId);
        InterstitialAd ad = nextAd;
        nextAd = null;
        if (ad != null) {
            callback.l(ad);
        } else {
            // Code 3 is the SDK's "no fill".
            callback.k(new AdLoadError(3, "No ad to show."));
        }
    }
}
