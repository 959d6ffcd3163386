// Stand-in for androidx.paging.PageFetcher(factory, initialKey, config): f is the real Pager's flow.
package e2;

import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public final class q0_2<K, V> {
    public final lb.d_2<PagingData<V>> f;

    public q0_2(Function1<?, ?> factory, K initialKey, l1_2 config) {
        SourceFactory sourceFactory = (SourceFactory) factory;
        Pager<K, V> pager = new Pager<>(config.a, initialKey,
                () -> (PagingSource<K, V>) sourceFactory.factory.invoke());
        this.f = lb.d_2.of(pager.getFlow());
    }
}
