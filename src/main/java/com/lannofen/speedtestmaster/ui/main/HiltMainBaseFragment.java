/*
 * Casts the component it is given to MainFragmentInjector and fills this fragment's injected
 * fields; a component of any other type throws ClassCastException.
 */
package com.lannofen.speedtestmaster.ui.main;

import hosting.HiltFragment;

/** MainFragment's Hilt base. */
public abstract class HiltMainBaseFragment extends HiltFragment {
    @Override
    protected final void inject(Object component) {
        ((MainFragmentInjector) component).injectMainFragment((MainFragment) this);
    }
}
