/*
 * Runs as the result layout starts fading in. It fades the gauge view out upward over 200 ms and,
 * when that ends, hands off to FadeInDownEndCallback to hide the gauge and show the results.
 */
package app.testmain;

import android.animation.Animator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

public final class FadeOutUpCallback implements YoYo.AnimatorCallback {
    public final TestmainFragment fragment;

    public FadeOutUpCallback(TestmainFragment testmainFragment) {
        this.fragment = testmainFragment;
    }

    public final void call(Animator animator) {
        TestmainFragment testmainFragment = this.fragment;
        YoYo.with(Techniques.FadeOutUp).duration(200L).onEnd(new FadeInDownEndCallback(testmainFragment)).playOn(testmainFragment.getBinding().gaugeView);
    }
}
