// Stand-in for the Pager lambda that calls a SuspendingPagingSourceFactory's create().
package e2;

import kotlin.jvm.functions.Function0;

public final class j1_2 extends SourceFactory {
    public j1_2(Function0<?> factory) {
        super(factory);
    }
}
