/*
 * Ties MapFragment to its injector. The cast of this succeeds only when the subclass is
 * MapFragment.
 */
package mapscreen;

import com.lannofen.speedtestmaster.ui.map.MapFragment;

import hosting.HiltFragment;

/** MapFragment's Hilt base. */
public abstract class BaseFragment extends HiltFragment {
    @Override
    protected final void inject(Object component) {
        ((MapFragmentInjector) component).injectMapFragment((MapFragment) this);
    }
}
