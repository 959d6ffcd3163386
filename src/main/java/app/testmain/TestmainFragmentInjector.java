/*
 * Hilt interface that injects dependencies into a TestmainFragment.
 */
package app.testmain;

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

public interface TestmainFragmentInjector {
    void injectFragment(TestmainFragment testmainFragment);
}
