// Stand-in for the flow that kotlinx.coroutines' onStart(action) returns; hands on to FlowKt.onStart.
package lb;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2<T> extends FlowAdapter<T> {
    public m_2(Function2 action, Flow<T> flow) {
        super(FlowKt.onStart(flow, action));
    }
}
