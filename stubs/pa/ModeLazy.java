// Stand-in for the body that Kotlin's lazy implementations share (SynchronizedLazyImpl, SafePublicationLazyImpl,
// UnsafeLazyImpl), as pa.i_2, pa.h_2 and pa.l_2: hands on to kotlin.LazyKt.lazy of the given thread-safety mode.
package pa;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

abstract class ModeLazy<T> implements e_2<T> {
    private final Lazy<T> lazy;

    ModeLazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(mode, initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
