// Stand-in for androidx core ActivityCompat as the decompiled code names it.
package compat;

import android.app.Activity;
import android.view.View;

public final class ActivityHelper {
    /** Read once by the caller to load the class, as ActivityCompat's static init did. */
    public static final int initMarker = 0;

    private ActivityHelper() {
    }

    public static final class Api28 {
        private Api28() {
        }

        public static View requireViewById(Activity activity, int id) {
            return activity.requireViewById(id);
        }
    }
}
