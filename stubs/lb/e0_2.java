// Stand-in for kotlinx.coroutines.flow.ReadonlySharedFlow(shared, job): the read-only face of a shared flow
// that a sharing job feeds.
package lb;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e0_2<T> implements h0_2<T> {
    public final SharedFlow<T> shared;
    public final Job job;

    public e0_2(SharedFlow<T> shared, Job job) {
        this.shared = shared;
        this.job = job;
    }

    @Override
    public List<T> getReplayCache() {
        return shared.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return shared.collect(collector, continuation);
    }
}
