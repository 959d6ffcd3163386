/*
 * Supplies the heartbeat payload string as a z6.l_2 value.
 */
package heartbeat;

public interface HeartbeatInfo {
    z6.l_2<String> getHeartbeatsPayload();
}
