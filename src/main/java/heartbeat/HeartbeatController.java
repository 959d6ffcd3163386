/*
 * Collects heartbeat work for a set of agents. getHeartbeatsPayload and recordHeartbeat each
 * either return an already-completed result or queue a task on a private single-thread executor.
 * Which one depends on b1.l_2.a for the context and, for recording, on whether any agents are
 * registered.
 */
package heartbeat;

import android.content.Context;
import g9.b_2;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import z6.o_2;

public final class HeartbeatController implements HeartbeatInfo, HeartbeatSource {
    public static final int DEFAULT_VERSION = 0;
    public final Set<HeartbeatComponent> agents;
    public final Context context;
    public final Executor executor;
    public final b_2<HeartbeatStorage> storage;
    public final b_2<m9.h_2> userAgentProvider;

    public HeartbeatController(Context context, String applicationId, Set<HeartbeatComponent> agents, b_2<m9.h_2> userAgentProvider) {
        // Each get() builds a new HeartbeatStorage for this context and application id.
        b_2<HeartbeatStorage> storageProvider = () -> new HeartbeatStorage(context, applicationId);
        // With no core threads, at most one worker and an unbounded queue, tasks run one at a time
        // in submission order, and the idle worker exits after 30 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                HeartbeatThreadFactory.INSTANCE);
        this.storage = storageProvider;
        this.agents = agents;
        this.executor = threadPoolExecutor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public final z6.l_2<String> getHeartbeatsPayload() {
        return !b1.l_2.a(this.context) ? o_2.e("") : o_2.c(this.executor, new HeartbeatPayloadTask(this));
    }

    public final z6.l_2<Void> recordHeartbeat() {
        return this.agents.size() <= 0 ? o_2.e(null) : !b1.l_2.a(this.context) ? o_2.e(null) : o_2.c(this.executor, new g3.k_2(this, 1));
    }
}
