// Stand-in for the app's end-of-result-animation callback under a made-up package: once the result
// has faded in, the interstitial ad is shown when one was loaded.
package callbacks;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

public final class FadeInFinishedCallback implements YoYo.AnimatorCallback {
    public final TestmainFragment fragment;

    public FadeInFinishedCallback(TestmainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Animator animator) {
        // The fragment may have left its activity while the animation ran.
        if (fragment.interstitialAd != null && fragment.getActivity() != null) {
            fragment.interstitialAd.show(fragment.requireActivity());
        }
    }
}
