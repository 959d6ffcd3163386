// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl(replay, bufferCapacity, overflow): hands every call on
// to a real MutableSharedFlow with the same replay and buffer.
package lb;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class i0_2<T> implements c0_2<T> {
    public final MutableSharedFlow<T> delegate;

    public i0_2(int replay, int bufferCapacity, kb.d_2 overflow) {
        this.delegate = SharedFlowKt.MutableSharedFlow(replay, bufferCapacity - replay, overflow.real());
    }

    @Override
    public Object emit(T value, Continuation<? super kotlin.Unit> continuation) {
        return delegate.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        return delegate.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return delegate.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        delegate.resetReplayCache();
    }

    @Override
    public List<T> getReplayCache() {
        return delegate.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }
}
