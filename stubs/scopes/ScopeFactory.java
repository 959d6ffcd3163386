// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory function.
package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        return ab.k_2.e(context);
    }
}
