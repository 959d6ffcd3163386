/*
 * Turns toggle group check events into mode changes on the settings fragment: checking the single
 * toggle calls selectSingleMode, and checking the multiple toggle calls selectMultipleMode.
 */
package app.settings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.lannofen.speedtestmaster.R;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the settings fragment to single or multiple mode when the matching toggle gets checked.
 */
public final class MultiToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
  public final SettingsFragment settingsFragment;

  public MultiToggleListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
    SettingsFragment fragment = settingsFragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The switch reads the group's current checked button rather than checkedId. Events with
    // isChecked false only return, so clearing a toggle never changes the mode, and any other
    // button id is ignored.
    switch (materialButtonToggleGroup.getCheckedButtonId()) {
      case R.id.toggle_single:
        if (isChecked) {
          fragment.selectSingleMode();
          return;
        }
        return;
      case R.id.toggle_multiple:
        if (isChecked) {
          fragment.selectMultipleMode();
          return;
        }
        return;
      default:
        return;
    }
  }
}
