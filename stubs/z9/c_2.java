// Stand-in for the obfuscated one-button message dialog of a dialog library, on
// android.app.AlertDialog: message b, button text d, and listener c that gets the dialog.
package z9;

import android.app.AlertDialog;
import android.content.Context;

public final class c_2 {
    public final a_2 builder;
    /** The dialog last shown, so a run can read it back. */
    public AlertDialog dialog;

    public c_2(a_2 builder) {
        this.builder = builder;
    }

    /** Builds and shows the dialog; the button always closes it, after the listener ran. */
    public void a() {
        final z9.a_2 listener = builder.c;
        dialog = new AlertDialog.Builder(builder.a)
                .setMessage(builder.b)
                .setPositiveButton(builder.d, (d, which) -> {
                    if (listener != null) {
                        listener.a((AlertDialog) d);
                    }
                })
                .create();
        dialog.show();
    }

    /** The dialog's settings. */
    public static final class a_2 {
        public final Context a;
        public String b;
        public z9.a_2 c;
        public String d;

        public a_2(Context context) {
            this.a = context;
        }
    }
}
