/*
 * A per-activity component whose only job is to hand fragments a builder for their component. The
 * builder ignores the fragment it is given. Each build makes a new FragmentComponentImpl over the
 * activity's Application, so every fragment gets its own instance and no fragment state is kept.
 */
package hosting;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component (hand-written for Hilt): gives the builder of the fragments' component.
 */
public final class ActivityComponent implements GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    private final Activity activity;

    public ActivityComponent(Activity activity) {
        this.activity = activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is dropped, because components hold only the Application.
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponentImpl(activity.getApplication());
            }
        };
    }
}
