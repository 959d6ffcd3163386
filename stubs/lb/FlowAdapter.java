// Adapter behind the Flow stand-in (lb.d_2): collecting it collects the real flow.
package lb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public class FlowAdapter<T> implements d_2<T> {
    public final Flow<T> delegate;

    public FlowAdapter(Flow<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super kotlin.Unit> continuation) {
        return delegate.collect(collector, continuation);
    }
}
