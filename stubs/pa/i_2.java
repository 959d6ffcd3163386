// Stand-in for Kotlin's SynchronizedLazyImpl (lazy { }); hands on to kotlin.LazyKt.lazy.
package pa;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class i_2<T> extends ModeLazy<T> {
    public i_2(Function0<? extends T> initializer) {
        super(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
