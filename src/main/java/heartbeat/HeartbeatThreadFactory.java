/*
 * One stateless shared instance gives each runnable a new thread. All threads get the same name,
 * so they cannot be told apart by name.
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

/**
 * Names the heartbeat worker thread and makes it a daemon, so an idle worker never keeps the
 * process alive.
 */
public final class HeartbeatThreadFactory implements ThreadFactory {
    public static final HeartbeatThreadFactory INSTANCE = new HeartbeatThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "heartbeat-worker");
        thread.setDaemon(true);
        return thread;
    }
}
