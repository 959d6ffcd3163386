// Stand-in for kotlinx.coroutines.flow.SharedFlow.
package lb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public interface h0_2<T> extends d_2<T>, SharedFlow<T> {
    // Overrides both Flow.collect and SharedFlow.collect, whose generic forms javac sees as clashing.
    @Override
    @SuppressWarnings("rawtypes")
    Object collect(FlowCollector collector, Continuation continuation);
}
