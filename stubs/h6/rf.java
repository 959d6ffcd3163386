package h6;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the null check of an enum stored as its 1-based ordinal (0 stands for null); hands
 * on to Kotlin's Intrinsics.checkNotNull.
 */
public final class rf {
    public static void b(int value, String name) {
        Intrinsics.checkNotNull(value == 0 ? null : Integer.valueOf(value), name);
    }
}
