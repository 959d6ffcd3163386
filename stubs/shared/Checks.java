// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics checks and NavigationUI's destination matching.
package shared;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import navigation.Destination;

public final class Checks {
    private Checks() {
    }

    public static void uninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // As NavigationUI.matchDestinations: true when the destination or one of its parents has an id in ids.
    public static boolean matchesAny(Destination destination, Set<Integer> ids) {
        for (Destination current = destination; current != null; current = current.parent) {
            if (ids.contains(current.id)) {
                return true;
            }
        }
        return false;
    }
}
