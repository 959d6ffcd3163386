// Stand-in for the Pager lambda (suspend () -> PagingSource) that calls a plain paging source factory.
package e2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class k1_2 extends SourceFactory {
    public k1_2(Function0<?> factory, Continuation<?> completion) {
        super(factory);
    }
}
