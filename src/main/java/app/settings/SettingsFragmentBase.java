/*
 * Base for the settings fragment that wires it into Hilt. It wraps the fragment's context and
 * layout inflater in Hilt wrappers, builds the fragment component once on demand, and injects the
 * SettingsFragment subclass on the first attach. getContext and both onAttach overloads share
 * contextWrapper, while componentManager is guarded by componentLock.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import viewmodels.ViewModelFactories;

public abstract class SettingsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked lock in generatedComponent makes a fully built manager
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection so that a second onAttach call does not inject the fields again.
     */
    public boolean injected = false;

    public SettingsFragmentBase() {
    }

    public SettingsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Before the fragment is attached both are null, so null is returned instead of building a
        // wrapper around a missing base context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // The casts throw ClassCastException unless this is a SettingsFragment and the
            // component implements SettingsFragmentInjector.
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Rejects a re-attach to an activity other than the one the wrapper was built for. A first
        // attach, with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
        }
    }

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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a Hilt context wrapper around the superclass inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
