/*
 * On click, loads the duration help string and sets it, with the label OK and a new
 * androidx.fragment.app.v0_2 instance, on a z9.c_2.a_2 builder made from the fragment's dialog
 * context. It then calls a() on the resulting z9.c_2.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.v0_2;

import com.lannofen.speedtestmaster.R;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDurationHelpListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ShowDurationHelpListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment it = this.settingsFragment;
        Intrinsics.checkNotNullParameter(it, "this$0");
        z9.c_2.a_2 builder = new z9.c_2.a_2(it.getDialogContext());
        String string = it.getString(R.string.help_duration);
        // Throws NullPointerException if getString returned null. The quoted text only appears in
        // the exception message.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.help_duration)");
        builder.b = string;
        builder.d = "OK";
        builder.c = new v0_2();
        new z9.c_2(builder).a();
    }
}
