// Stand-in for the flow that kotlinx.coroutines' onCompletion(action) returns; hands on to FlowKt.onCompletion.
package lb;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class l_2<T> extends FlowAdapter<T> {
    public l_2(Flow<T> flow, Function3 action) {
        super(FlowKt.onCompletion(flow, action));
    }
}
