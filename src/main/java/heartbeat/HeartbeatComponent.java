package heartbeat;

/**
 * Marks a component that takes part in heartbeats; the controller records only when at least one
 * is registered in the container.
 */
public interface HeartbeatComponent {
}
