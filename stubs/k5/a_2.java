// Stand-in for the mobile-ads SDK's interstitial ad (obfuscated name; not served here). The one ad
// implementation: showing only records that it was shown, so a run can read it back.
package k5;

import android.app.Activity;

public class a_2 {
    public int shownCount;

    public void d(Activity activity) {
        shownCount++;
    }
}
