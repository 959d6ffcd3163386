/*
 * Fills a z9.c_2.a_2 builder, created with the fragment's dialog context, with the connections
 * help text, the label OK and a callback, then calls a() on the z9.c_2 built from it.
 */
package app.settings;

import android.view.View;

import com.lannofen.speedtestmaster.R;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the connections help text in a dialog when clicked.
 */
public final class ShowConnectionsHelpListener implements View.OnClickListener {
  public final SettingsFragment settingsFragment;

  public ShowConnectionsHelpListener(SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public final void onClick(View view) {
    SettingsFragment fragment = settingsFragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    z9.c_2.a_2 builder = new z9.c_2.a_2(fragment.getDialogContext());
    String string = fragment.getString(R.string.help_connections);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.help_connections)");
    builder.b = string;
    builder.d = "OK";
    // DialogDismissListener.a dismisses the AlertDialog it receives when that dialog is non-null.
    builder.c = new DialogDismissListener();
    new z9.c_2(builder).a();
  }
}
