/*
 * Creates the shared SettingsHelper and HistoryRepository on the first request and returns the
 * same instance afterwards. Any Context reaches them through its application context.
 */
package appbase;

import android.app.Application;
import android.content.Context;

import data.HistoryRepository;
import settings.SettingsHelper;

/**
 * The application's Hilt base, written by hand: it holds the one SettingsHelper and the one
 * HistoryRepository of the app, so every screen and view model shares them.
 */
public abstract class ApplicationBase extends Application {
    private SettingsHelper settingsHelper;
    private HistoryRepository historyRepository;

    public static SettingsHelper settingsHelper(Context context) {
        // The cast throws ClassCastException unless the application object extends this class.
        ApplicationBase app = (ApplicationBase) context.getApplicationContext();
        // Locking on the application makes the null check and the creation one step, so two
        // threads that ask at once still share a single instance.
        synchronized (app) {
            if (app.settingsHelper == null) {
                app.settingsHelper = new SettingsHelper(app);
            }
            return app.settingsHelper;
        }
    }

    public static HistoryRepository historyRepository(Context context) {
        ApplicationBase app = (ApplicationBase) context.getApplicationContext();
        synchronized (app) {
            if (app.historyRepository == null) {
                app.historyRepository = new HistoryRepository(app);
            }
            return app.historyRepository;
        }
    }
}
