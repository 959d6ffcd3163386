// Stand-in for Kotlin's kotlin.jvm.functions.Function2; k(a, b) is invoke(a, b).
package za;

import kotlin.jvm.functions.Function2;

public interface p extends Function2<Object, Object, Object> {
    Object k(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return k(first, second);
    }
}
