package report;

/**
 * Stand-in for a crash-report model; only the session event that the event store writes.
 */
public final class CrashReport {
    public static final class Session {
        public static final class Event {
            public final long timestamp;
            public final String type;

            public Event(long timestamp, String type) {
                this.timestamp = timestamp;
                this.type = type;
            }
        }
    }
}
