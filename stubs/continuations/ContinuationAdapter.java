// Adapter behind the Continuation stand-ins (sa.d_2, ContinuationHandle): hands every call on to the real
// continuation that the coroutine machinery passed in.
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationAdapter<T> implements ContinuationHandle<T>, sa.d_2<Object> {
    public final Continuation<Object> delegate;

    private ContinuationAdapter(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    // Null stays null (a block built without a completion); an adapter is not wrapped twice.
    @SuppressWarnings("unchecked")
    public static <T> ContinuationAdapter<T> wrap(Continuation<?> continuation) {
        if (continuation == null) {
            return null;
        }
        if (continuation instanceof ContinuationAdapter) {
            return (ContinuationAdapter<T>) continuation;
        }
        return new ContinuationAdapter<>((Continuation<Object>) continuation);
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
