// Stand-in for Kotlin's kotlin.coroutines.EmptyCoroutineContext; v hands on to the real one.
package sa;

import kotlin.coroutines.EmptyCoroutineContext;

public final class h_2 extends ContextAdapter {
    /**
     * v is its own object and not EmptyCoroutineContext itself, so identity or equals checks
     * against the real empty context are false for it.
     */
    public static final h_2 v = new h_2();

    private h_2() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
