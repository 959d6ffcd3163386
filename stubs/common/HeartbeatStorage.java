package common;

/**
 * Stand-in for the app-wide object that the start-up initializer creates once and androidx.startup
 * keeps as that component's result.
 */
public final class HeartbeatStorage {
    public static final HeartbeatStorage instance = new HeartbeatStorage();
}
