// Stand-in for the map { it.asPagingData() } step of cachedIn; the real cachedIn (see v_2.b) already did it.
package e2;

import kotlinx.coroutines.flow.Flow;

public final class e_2<T> extends lb.FlowAdapter<T> {
    public e_2(Flow<T> flow) {
        super(flow);
    }
}
