// Stand-in for Kotlin's kotlin.jvm.functions.Function0; c() is invoke().
package za;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
