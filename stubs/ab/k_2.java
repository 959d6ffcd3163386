// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory function (CoroutineScopeKt).
package ab;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import scopes.ScopeAdapter;

public final class k_2 {
    private k_2() {
    }

    public static ScopeAdapter e(CoroutineContext context) {
        return ScopeAdapter.wrap(CoroutineScopeKt.CoroutineScope(sa.f_2.unwrap(context)));
    }
}
