// Stand-in for a Timber-style debug logger, the one logger of the app; writes to android.util.Log.
package logging;

public final class AppLogger {
    public static final AppLogger DEFAULT = new AppLogger("App");

    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }
}
