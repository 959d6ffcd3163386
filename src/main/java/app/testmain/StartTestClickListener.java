/*
 * Starts the speed test on click by calling the fragment's startTest, the same call GaugeListener
 * makes from c().
 */
package app.testmain;

import android.view.View;

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

public final class StartTestClickListener implements View.OnClickListener {
    public final TestmainFragment fragment;

    public StartTestClickListener(TestmainFragment testmainFragment) {
        this.fragment = testmainFragment;
    }

    public final void onClick(View view) {
        TestmainFragment testmainFragment = this.fragment;
        testmainFragment.startTest();
    }
}
