/*
 * Shows an about dialog on click. The help_about string is formatted with the app name and the
 * version text 1.2.2, then set on a z9.c_2.a_2 builder together with the label OK and a new
 * AboutDialogListener, and a() is called on the z9.c_2 built from it.
 */
package app.settings;

import android.view.View;

import com.lannofen.speedtestmaster.R;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAboutHelpListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ShowAboutHelpListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment it = this.settingsFragment;
        Intrinsics.checkNotNullParameter(it, "this$0");
        z9.c_2.a_2 builder = new z9.c_2.a_2(it.getDialogContext());
        String string = it.getString(R.string.help_about, it.getString(R.string.app_name), "1.2.2");
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.help_\u2026BuildConfig.VERSION_NAME)");
        builder.b = string;
        builder.d = "OK";
        builder.c = new AboutDialogListener();
        new z9.c_2(builder).a();
    }
}
