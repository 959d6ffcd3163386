/*
 * Builds a HeartbeatController from the component container: its Context, the c() value of h8.d_2
 * as the application id, the set of HeartbeatComponent instances and a provider of m9.h_2.
 */
package heartbeat;

import android.content.Context;

import l8.y_2;

public final class HeartbeatRegistrar implements l8.e_2 {
    public static final HeartbeatRegistrar INSTANCE = new HeartbeatRegistrar();

    @Override
    public final Object d(l8.c_2 componentContainer) {
        y_2 container = (y_2) componentContainer;
        return new HeartbeatController(container.a(Context.class), container.a(h8.d_2.class).c(), container.b(HeartbeatComponent.class), container.c(m9.h_2.class));
    }
}
