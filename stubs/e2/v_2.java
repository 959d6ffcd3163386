// Stand-in for paging's flow helpers that cachedIn uses: b (simpleMapLatest to multicast data) hands on to the
// real androidx.paging cachedIn, which also does what a (simpleRunningReduce) does.
package e2;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class v_2 {
    private v_2() {
    }

    public static lb.d_2 a(Flow flow, g_2 reducer) {
        return lb.d_2.of(flow);
    }

    public static lb.d_2 b(Flow flow, f_2 mapper) {
        return lb.d_2.of(CachedPagingDataKt.cachedIn((Flow<PagingData<Object>>) flow, mapper.scope));
    }
}
