// Stand-in for Kotlin's kotlin.coroutines.Continuation; of() adapts a real continuation so Java casts hold.
// T only names the result type for the Java code: the Continuation is one of Object, as Kotlin's
// SuspendLambda (which SuspendTask extends) fixes it, so ContinuationHandle<UnitValue> casts to a task.
package continuations;

import kotlin.coroutines.Continuation;

public interface ContinuationHandle<T> extends Continuation<Object> {
    @SuppressWarnings("unchecked")
    static <T> ContinuationHandle<T> of(Continuation<?> continuation) {
        return (ContinuationHandle<T>) (ContinuationHandle<?>) ContinuationAdapter.wrap((Continuation<Object>) continuation);
    }
}
