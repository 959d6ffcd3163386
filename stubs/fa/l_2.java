// Stand-in for kotlinx.coroutines' launch (BuildersKt.launch) as the history list's sharing job calls it. start is the
// CoroutineStart ordinal + 1 (0 = DEFAULT), as the decompiled call passes it.
package fa;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class l_2 {
    private l_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job h(CoroutineScope scope, CoroutineContext context, int start, Function2 block) {
        CoroutineContext realContext = context == null ? EmptyCoroutineContext.INSTANCE : sa.f_2.unwrap(context);
        CoroutineStart realStart = start <= 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, realContext, realStart, block);
    }
}
