// Stand-in for kotlinx.coroutines.flow.MutableStateFlow.
package flows;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface MutableValue<T> extends MutableStateFlow<T> {
    // Overrides both Flow.collect and SharedFlow.collect, whose generic forms javac sees as clashing.
    @Override
    @SuppressWarnings("rawtypes")
    Object collect(FlowCollector collector, Continuation continuation);
}
