/*
 * Static Java forms of Kotlin's listOf over an array and of its index-overflow error, which always
 * throws.
 */
package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf and the index-overflow error of an indexed loop. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
