/*
 * Handles a click by sending a VIEW intent for the privacy policy address taken from the app's
 * string resources, so the system picks the activity that opens it.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lannofen.speedtestmaster.R;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the privacy policy URL when clicked.
 */
public final class OpenPrivacyPolicyListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public OpenPrivacyPolicyListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {

        SettingsFragment settingsFragment = this.settingsFragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(settingsFragment.getString(R.string.url_privacy_policy)));

        // This is started from the fragment, so the fragment must be attached. If no installed app
        // handles the intent, startActivity throws ActivityNotFoundException.
        settingsFragment.startActivity(intent);
    }
}
