// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory function (CoroutineScopeKt).
package ab;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class k_2 {
    private k_2() {
    }

    public static CoroutineScope e(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(sa.f_2.unwrap(context));
    }
}
