// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (create/invoke/invokeSuspend keep their
// real names). It extends the real SuspendLambda, so kotlinx.coroutines runs it as a block.
package coroutines;

import continuations.ContinuationHandle;
import core.UnitValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Its blocks end in Unit, so it is a ContinuationHandle<UnitValue> (the type their create() gives back).
public abstract class SuspendTask extends SuspendLambda implements ContinuationHandle<UnitValue> {
    public SuspendTask(int arity, ContinuationHandle<Object> completion) {
        super(arity, completion);
    }

    public abstract ContinuationHandle<?> create(Object value, ContinuationHandle<?> completion);

    // The coroutine machinery passes its own continuation: adapt it before the Java code casts it.
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, ContinuationHandle.of(completion));
    }
}
