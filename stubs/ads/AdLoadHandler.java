// Stand-in for the mobile-ads SDK's interstitial load callback (made-up name): the readable form of
// bc.c_2, which the ad loader calls.
package ads;

import adrequest.AdLoadError;

public abstract class AdLoadHandler extends bc.c_2 {
    public abstract void onAdFailedToLoad(AdLoadError loadError);

    public abstract void onAdLoaded(Object ad);

    @Override
    public final void k(b5.j_2 error) {
        // The stand-in loader only ever reports AdLoadError; another j_2 is wrapped into one.
        onAdFailedToLoad(error instanceof AdLoadError ? (AdLoadError) error : new AdLoadError(error.a, error.b));
    }

    @Override
    public final void l(Object ad) {
        onAdLoaded(ad);
    }
}
