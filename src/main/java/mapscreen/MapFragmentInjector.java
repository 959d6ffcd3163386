/*
 * One injection call, implemented by FragmentComponentImpl and invoked from BaseFragment.
 */
package mapscreen;

import com.lannofen.speedtestmaster.ui.map.MapFragment;

/** The fragment component is cast to this to inject MapFragment's fields. */
public interface MapFragmentInjector {
    void injectMapFragment(MapFragment mapFragment);
}
