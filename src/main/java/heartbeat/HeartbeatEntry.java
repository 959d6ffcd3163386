/*
 * Holds one agent string and its date strings for the heartbeat payload.
 */
package heartbeat;

import java.util.List;

public abstract class HeartbeatEntry {
    public abstract List<String> getDates();

    public abstract String getAgent();
}
