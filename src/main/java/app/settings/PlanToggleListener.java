/*
 * Maps toggle group check events to connection type choices on the settings fragment: the premium
 * toggle calls selectFirstConnectionType and the public toggle calls selectSecondConnectionType.
 */
package app.settings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.lannofen.speedtestmaster.R;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the settings fragment between the premium and the public selection when the matching
 * toggle gets checked.
 */
public final class PlanToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
  public final SettingsFragment settingsFragment;

  public PlanToggleListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
    SettingsFragment fragment = settingsFragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The branch follows the group's current checked button, not checkedId. Events with isChecked
    // false and unknown button ids return without calling the fragment.
    switch (materialButtonToggleGroup.getCheckedButtonId()) {
      case R.id.toggle_premium:
        if (isChecked) {
          fragment.selectFirstConnectionType();
          return;
        }
        return;
      case R.id.toggle_public:
        if (isChecked) {
          fragment.selectSecondConnectionType();
          return;
        }
        return;
      default:
        return;
    }
  }
}
