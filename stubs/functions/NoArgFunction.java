// Stand-in for Kotlin's kotlin.jvm.functions.Function0.
package functions;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
}
