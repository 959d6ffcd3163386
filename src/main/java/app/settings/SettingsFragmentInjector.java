/*
 * Declares the one method the fragment component implements so that SettingsFragment's injected
 * fields can be filled.
 */
package app.settings;

import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;

/** The fragment component is cast to this to inject SettingsFragment's fields. */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
