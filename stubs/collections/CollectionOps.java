// Stand-in for Kotlin's collection extensions as the decompiled code names them.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    private CollectionOps() {
    }

    /** The first element; NoSuchElementException on an empty list, as Kotlin's first() does. */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
