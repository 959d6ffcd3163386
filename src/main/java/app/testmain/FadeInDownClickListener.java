/*
 * On click, plays a 700 ms fade-in-down animation on the fragment's result layout. As it starts,
 * FadeOutUpCallback fades the gauge out, which in turn hides the gauge and shows the results. When
 * the animation ends, FadeInFinishedCallback runs.
 */
package app.testmain;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

import callbacks.FadeInFinishedCallback;

public final class FadeInDownClickListener implements View.OnClickListener {
    public final TestmainFragment fragment;

    public FadeInDownClickListener(TestmainFragment testmainFragment) {
        this.fragment = testmainFragment;
    }

    public final void onClick(View view) {
        TestmainFragment testmainFragment = this.fragment;
        YoYo.with(Techniques.FadeInDown).onStart(new FadeOutUpCallback(testmainFragment)).duration(700L).onEnd(new FadeInFinishedCallback(testmainFragment)).playOn(testmainFragment.getBinding().resultLayout);
    }
}
