// Stand-in for Kotlin's SafePublicationLazyImpl (lazy(PUBLICATION) { }); hands on to kotlin.LazyKt.lazy.
package pa;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class h_2<T> extends ModeLazy<T> {
    public h_2(Function0<? extends T> initializer) {
        super(LazyThreadSafetyMode.PUBLICATION, initializer);
    }
}
