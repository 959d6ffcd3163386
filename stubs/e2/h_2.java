// Stand-in for cachedIn's onStart action (tracker?.onStart); with no tracker it does nothing.
package e2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public h_2(Object tracker, Object completion) {
    }

    @Override
    public Object invoke(Object collector, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
