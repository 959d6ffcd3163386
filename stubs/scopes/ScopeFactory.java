// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory function.
package scopes;

import kotlin.coroutines.CoroutineContext;

public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static ScopeAdapter create(CoroutineContext context) {
        return ab.k_2.e(context);
    }
}
