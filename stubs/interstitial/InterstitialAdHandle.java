// Stand-in for the mobile-ads SDK's interstitial ad (made-up name): hands on to k5.a_2.
package interstitial;

import android.app.Activity;

public class InterstitialAdHandle extends k5.a_2 {
    public final void show(Activity activity) {
        d(activity);
    }
}
