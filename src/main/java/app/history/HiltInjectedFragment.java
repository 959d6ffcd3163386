/*
 * Gives a fragment a Hilt-backed context and member injection: attaching wraps the host context in
 * a component context wrapper, then injects the fragment once through a lazily built component.
 * ensureContextWrapper creates the wrapper on first need, and getContext reuses it afterwards,
 * while each layout inflater gets a fresh wrapper. The component manager is built at most once
 * under lock and is shared by both onAttach overloads, and the injected flag limits injection to
 * the first attach. View models are created through a Hilt factory that falls back to the
 * fragment's default factory.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lannofen.speedtestmaster.ui.history.HistoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import viewmodels.ViewModelFactories;

/**
 * Base class that injects {@link HistoryFragment} through Hilt.
 * */

public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked lock in generatedComponent() never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager in generatedComponent.
     */
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set before injecting, so a second attach through either onAttach overload skips injection.
     */
    public boolean injected = false;

    public HiltInjectedFragment() {}

    public HiltInjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Return inflater with component
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Builds the wrapper from the base fragment context only once; later calls keep the first
     * wrapper even if the base context changes.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and no wrapper yet; once a wrapper exists it is
        // returned even after the base context is gone.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Rejects attaching to a different activity, since the existing wrapper would still refer
        // to the earlier one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        if (!injected) {
            // The cast to HistoryFragment throws ClassCastException if the subclass is any other
            // fragment.
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((HistoryFragment) this);
        }
    }

    // Inject the Fragment the first time it is attached to a Context.
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((HistoryFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
