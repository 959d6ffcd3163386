// Stand-in for Kotlin's collection extensions as the decompiled code names them.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    private CollectionOps() {
    }

    /** Removes and returns the last element; NoSuchElementException on an empty list, as Kotlin's removeLast() does. */
    public static <T> T removeLast(List<T> list) {
        return CollectionsKt.removeLast(list);
    }
}
