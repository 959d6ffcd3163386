// Stand-in for an obfuscated dialog button listener: dismisses the dialog, as DialogDismissListener does.
package cc;

public final class c0_2 extends app.settings.DialogDismissListener {
}
