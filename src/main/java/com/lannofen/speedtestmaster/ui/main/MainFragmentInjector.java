/*
 * The single method the fragment component implements; HiltMainBaseFragment calls it to inject
 * MainFragment.
 */
package com.lannofen.speedtestmaster.ui.main;

/** The fragment component is cast to this to inject MainFragment's fields. */
public interface MainFragmentInjector {
    void injectMainFragment(MainFragment mainFragment);
}
