/*
 * Fills the analytics field of each screen fragment. Each fragment's base class reaches its inject
 * method by casting this component to the matching injector interface. The component holds only
 * the Application and asks FirebaseAnalytics for an instance on every call, so nothing is cached
 * here and injection works any time after the application exists.
 */
package hosting;

import android.app.Application;

import app.history.FragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.testmain.TestmainFragmentInjector;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannofen.speedtestmaster.ui.history.HistoryFragment;
import com.lannofen.speedtestmaster.ui.main.MainFragment;
import com.lannofen.speedtestmaster.ui.main.MainFragmentInjector;
import com.lannofen.speedtestmaster.ui.map.MapFragment;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

import mapscreen.MapFragmentInjector;

/**
 * The fragments' component (hand-written for Hilt): injects each screen's analytics field.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent, FragmentInjector,
        TestmainFragmentInjector, SettingsFragmentInjector, MapFragmentInjector, MainFragmentInjector {
    private final Application application;

    public FragmentComponentImpl(Application application) {
        this.application = application;
    }

    /**
     * getInstance keeps one instance per process, so all fragments receive the same analytics
     * object.
     */
    private FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(application);
    }

    /**
     * The fragment's field is assigned directly, so it must stay visible to this class.
     */
    @Override
    public void inject(HistoryFragment fragment) {
        fragment.mFirebaseAnalytics = analytics();
    }

    @Override
    public void injectFragment(TestmainFragment fragment) {
        fragment.mFirebaseAnalytics = analytics();
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
        fragment.mFirebaseAnalytics = analytics();
    }

    @Override
    public void injectMapFragment(MapFragment fragment) {
        fragment.mFirebaseAnalytics = analytics();
    }

    @Override
    public void injectMainFragment(MainFragment fragment) {
        fragment.mFirebaseAnalytics = analytics();
    }
}
