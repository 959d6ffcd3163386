/*
 * Contract for code that records the day's heartbeat on request.
 */
package heartbeat;

/**
 * Records today's heartbeat for the current user agent as an asynchronous task.
 */
public interface HeartbeatSource {
    z6.l_2<Void> recordHeartbeat();
}
