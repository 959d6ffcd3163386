// Stand-in for Kotlin's kotlin.coroutines.Continuation; of() adapts a real continuation so Java casts hold.
package sa;

import continuations.ContinuationAdapter;
import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
    @SuppressWarnings("unchecked")
    static <T> d_2<T> of(Continuation<?> continuation) {
        return (d_2<T>) (d_2<?>) ContinuationAdapter.wrap(continuation);
    }
}
