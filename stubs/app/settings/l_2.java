// Stand-in for kotlinx.coroutines' launch$default: mask bit 1 = default context, bit 2 = default start.
package app.settings;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class l_2 {
    private l_2() {
    }

    @SuppressWarnings("rawtypes")
    public static ib.e1_2 i(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return fa.l_2.h(scope, (mask & 1) != 0 ? null : context, (mask & 2) != 0 ? 0 : start, block);
    }
}
