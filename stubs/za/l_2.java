// Stand-in for Kotlin's kotlin.jvm.functions.Function1.
package za;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
}
