// Stand-in for cachedIn's mapping lambda (each PagingData multicast in scope); v_2.b hands it to the real cachedIn.
package e2;

import kotlinx.coroutines.CoroutineScope;

public final class f_2 {
    public final CoroutineScope scope;

    public f_2(Object tracker, CoroutineScope scope) {
        this.scope = scope;
    }
}
