package app.settings;

/** OK on the about dialog: closes it, like the other help dialogs. */
public final class AboutDialogListener extends DialogDismissListener {
}
