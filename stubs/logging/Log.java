// Stand-in for a Timber-style debug logger; hands on to AppLogger.DEFAULT.
package logging;

public final class Log {
    private Log() {
    }

    public static void debug(String message) {
        AppLogger.DEFAULT.log(message);
    }
}
