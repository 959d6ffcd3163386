/*
 * Reacts to events from the fragment's gauge view. a() shows the progress layout, c() starts the
 * test, and b() does nothing.
 */
package app.testmain;

import com.farimarwat.supergaugeview.SuperGaugeView;
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

public final class GaugeListener implements SuperGaugeView.b_2 {
    public final TestmainFragment fragment;

    public GaugeListener(TestmainFragment testmainFragment) {
        this.fragment = testmainFragment;
    }

    @Override
    public final void a() {
        // 0 is View.VISIBLE.
        this.fragment.getBinding().progressLayout.setVisibility(0);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
        this.fragment.startTest();
    }
}
