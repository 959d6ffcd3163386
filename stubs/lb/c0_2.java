// Stand-in for kotlinx.coroutines.flow.MutableSharedFlow.
package lb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface c0_2<T> extends h0_2<T>, MutableSharedFlow<T> {
    // Overrides both Flow.collect and SharedFlow.collect, whose generic forms javac sees as clashing.
    @Override
    @SuppressWarnings("rawtypes")
    Object collect(FlowCollector collector, Continuation continuation);
}
