/*
 * Gives the activity one component, made lazily on first request and reused for the activity's
 * whole life. Fragments call generatedComponent through their component manager to get the
 * fragment builder.
 */
package hosting;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * MainActivity's Hilt base, written by hand: its component is what the fragments'
 * FragmentComponentManager reaches (through EntryPoints) to build their own components.
 */
public abstract class MainActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * volatile makes the fully built component visible to threads that skip the lock.
     */
    private volatile ActivityComponent component;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one component per activity.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponent(this);
                }
            }
        }
        return component;
    }
}
