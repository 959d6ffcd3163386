// Stand-in for cachedIn's onCompletion action (tracker?.onComplete); with no tracker it does nothing.
package e2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class i_2 implements Function3<Object, Throwable, Continuation<? super Unit>, Object> {
    public i_2(Object tracker, Object completion) {
    }

    @Override
    public Object invoke(Object collector, Throwable cause, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
