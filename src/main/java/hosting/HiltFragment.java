/*
 * Base for the app's fragments that ties each one to its component and injects it once. On first
 * attach it wraps the context and builds or reuses the fragment component through
 * FragmentComponentManager. It then passes that component to the subclass's inject. Layout
 * inflaters are wrapped too, so views the fragment inflates can reach the component. View models
 * come from the app's ViewModelFactory, layered over the default factory.
 */
package hosting;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import appbase.ViewModelFactory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What Hilt generates for a fragment, written once by hand for the bases that the first commit
 * lacks: the context wrapper, the fragment component from the real FragmentComponentManager, one
 * injection on first attach, and the app's view-model factory.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Prevents a second injection when the fragment is detached and attached again, which would
     * replace fields already in use.
     */
    private boolean injected;

    /** Injects this fragment's fields from its component. */
    protected abstract void inject(Object component);

    @Override
    public final Context getContext() {
        // Null before the first attach; afterwards the wrapper, so views reach the component.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        // The wrapper is built once from the first host context and then kept.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper now, before injection and before any view is inflated.
        getContext();
        if (!injected) {
            injected = true;
            inject(generatedComponent());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on a volatile field gives one manager per fragment, even when several
     * threads ask at the same time.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
