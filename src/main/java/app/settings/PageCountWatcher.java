/*
 * Watches a text field and, after each edit, parses its text and launches a
 * SettingsStoreTimeOutJob on the view model's scope when the number is in range. The two other
 * callbacks do nothing.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragmentViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Passes entered values from 12 to 20 on to the settings view model.
 */
public final class PageCountWatcher implements TextWatcher {
  public final SettingsFragment settingsFragment;

  public PageCountWatcher(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable word) {
    if (word == null) return;
    String text = word.toString();
    // Empty text is skipped because Integer.parseInt would throw on it, for example after the user
    // deletes every digit.
    boolean isFilled = text.length() > 0;
    if (isFilled) {
      int duration = Integer.parseInt(text);
      // Only store when the user has entered a number and is valid otherwise ignore.
      boolean isNumber = duration >= 12 && duration < 21;
      if (isNumber) {
        SettingsFragmentViewModel viewModel = settingsFragment.getViewModel();
        // The job runs on the IO dispatcher inside the view model's scope, so it is cancelled with
        // the view model. Each accepted edit starts its own job. Typing 1 and then 5 launches only
        // once, for 15, because 1 is below 12.
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(viewModel),
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            new SettingsStoreTimeOutJob(viewModel, duration, null));
      }
    }
  }
}
