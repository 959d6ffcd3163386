// Stand-in for the Mobile Ads SDK's flags: each answers its plain default value.
package shared;

import android.content.Context;

public final class AdFlags {
    /** One flag with its value. */
    public static final class Flag {
        private final Boolean value;

        public Flag(Boolean value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }

    public static final Flag backgroundInit = new Flag(Boolean.FALSE);
    public static boolean loaded;

    private AdFlags() {
    }

    public static void load(Context context) {
        loaded = true;
    }
}
