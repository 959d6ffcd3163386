// Stand-in for Kotlin's SafePublicationLazyImpl (lazy(PUBLICATION) { }); hands on to kotlin.LazyKt.lazy.
package pa;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class h_2<T> implements e_2<T> {
    private final Lazy<T> lazy;

    public h_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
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
