/*
 * Holds one immutable Settings snapshot built from maxEvents. The field is volatile, so readers on
 * any thread see the latest snapshot assigned to it.
 */
package settings;

/**
 * Holds the current report settings; the session part limits how many events a session keeps.
 */
public final class SettingsManager implements SettingsSource {
    public volatile Settings settings;

    public SettingsManager(int maxEvents) {
        this.settings = new Settings(new SessionData(maxEvents));
    }

    @Override
    public Settings getSettings() {
        return this.settings;
    }

    public static final class Settings {
        public final SessionData sessionData;

        public Settings(SessionData sessionData) {
            this.sessionData = sessionData;
        }
    }

    public static final class SessionData {
        /**
         * Not checked: zero or a negative value is stored as given.
         */
        public final int maxEvents;

        public SessionData(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
