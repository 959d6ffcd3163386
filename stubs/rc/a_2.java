// Stand-in for a Timber-style logger (a is its forest, a(message) logs at debug); hands on to AppLogger.
package rc;

import logging.AppLogger;

public final class a_2 {
    public static final b_2 a = new b_2();

    private a_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public void a(String message) {
            AppLogger.DEFAULT.log(message);
        }
    }
}
