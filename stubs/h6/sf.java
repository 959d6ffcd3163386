// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (null checks, string concatenation, equality).
package h6;

import kotlin.jvm.internal.Intrinsics;

public final class sf {
    private sf() {
    }

    // Intrinsics.areEqual
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Intrinsics.checkNotNullExpressionValue
    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Intrinsics.checkNotNullParameter
    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    // Intrinsics.stringPlus
    public static String p(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }

    // Intrinsics.throwUninitializedPropertyAccessException
    public static void q(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
