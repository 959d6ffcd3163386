/*
 * Follows the same steps as the other help listeners: the servers help string, the label OK and a
 * new cc.c0_2 go onto a z9.c_2.a_2 builder created with the fragment's dialog context, and a() is
 * called on the z9.c_2 built from it.
 */
package app.settings;

import android.view.View;

import cc.c0_2;

import com.lannofen.speedtestmaster.R;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the servers help text in a dialog when clicked.
 */
public final class ShowServersHelpListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ShowServersHelpListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = settingsFragment;
        // Throws if the fragment field is null, before any dialog work starts.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        z9.c_2.a_2 builder = new z9.c_2.a_2(fragment.getDialogContext());
        String string = fragment.getString(R.string.help_servers);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.help_servers)");
        builder.b = string;
        builder.d = "OK";
        builder.c = new c0_2();
        new z9.c_2(builder).a();
    }
}
