/*
 * Runs when the gauge's fade-out-up animation ends and swaps the two views, so the results replace
 * the gauge.
 */
package app.testmain;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

public final class FadeInDownEndCallback implements YoYo.AnimatorCallback {
    public final TestmainFragment fragment;

    public FadeInDownEndCallback(TestmainFragment testmainFragment) {
        this.fragment = testmainFragment;
    }

    public final void call(Animator animator) {
        TestmainFragment testmainFragment = this.fragment;
        // 8 is View.GONE, and the 0 below is View.VISIBLE.
        testmainFragment.getBinding().gaugeView.setVisibility(8);
        testmainFragment.getBinding().resultLayout.setVisibility(0);
    }
}
