// Stand-in for the base of paging's Pager lambdas (suspend () -> PagingSource), as e2.j1_2 and e2.k1_2: answers
// at once from a plain factory.
package e2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SourceFactory implements Function1<Object, Object> {
    public final Function0<?> factory;

    protected SourceFactory(Function0<?> factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke(Object continuation) {
        return factory.invoke();
    }
}
