package g3;

import heartbeat.HeartbeatController;

import java.util.concurrent.Callable;

/**
 * Stand-in for the task the heartbeat controller queues; kind 1 stores today's heartbeat for the
 * current user agent.
 */
public final class k_2 implements Callable<Void> {
    public final HeartbeatController controller;
    public final int kind;

    public k_2(HeartbeatController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Void call() {
        // Same lock as the payload task, so a drain never sees a half-written day.
        synchronized (this.controller) {
            String agent = this.controller.userAgentProvider.get().a();
            this.controller.storage.get().storeHeartbeat(System.currentTimeMillis(), agent);
        }
        return null;
    }
}
