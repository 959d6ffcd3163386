// Stand-in for an obfuscated dialog button listener: dismisses the dialog, as DialogDismissListener does.
package androidx.fragment.app;

public final class v0_2 extends app.settings.DialogDismissListener {
}
