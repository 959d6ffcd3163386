// Stand-in for the obfuscated button listener of a dialog library: gets the dialog that was clicked.
package z9;

import android.app.AlertDialog;

public interface a_2 {
    void a(AlertDialog dialog);
}
