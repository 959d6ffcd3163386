// Stand-in for Kotlin's UnsafeLazyImpl (lazy(NONE) { }); hands on to kotlin.LazyKt.lazy.
package pa;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class l_2<T> extends ModeLazy<T> {
    public l_2(Function0<? extends T> initializer) {
        super(LazyThreadSafetyMode.NONE, initializer);
    }
}
