// Stand-in for kotlinx.coroutines.flow.Flow; of() adapts a real flow.
package lb;

import kotlinx.coroutines.flow.Flow;

public interface d_2<T> extends Flow<T> {
    static <T> d_2<T> of(Flow<T> flow) {
        return flow instanceof d_2 ? (d_2<T>) flow : new FlowAdapter<>(flow);
    }
}
