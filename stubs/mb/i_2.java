// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl(flow, context, capacity, overflow):
// collects through the real buffer(capacity, overflow) and flowOn(context) operators.
package mb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class i_2<T> extends f_2<T> {
    public final Flow<T> flow;

    public i_2(Flow<T> flow, CoroutineContext context, int capacity, kb.d_2 overflow) {
        super(sa.f_2.of(context), capacity, overflow);
        this.flow = flow;
    }

    @Override
    public lb.d_2<T> g() {
        return lb.d_2.of(flow);
    }

    /**
     * For -3 this stub adds a BUFFERED channel, where kotlinx.coroutines collects directly when
     * the context stays the same.
     */
    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // OPTIONAL_CHANNEL (-3) is internal to kotlinx.coroutines; buffer() takes BUFFERED (-2) for it.
        Flow<T> buffered = FlowKt.buffer(flow, w == -3 ? -2 : w, x.real());
        return FlowKt.flowOn(buffered, sa.f_2.unwrap(v)).collect(collector, continuation);
    }
}
