/*
 * Gives Java code Kotlin's index-overflow error; its one method always throws.
 */
package util;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection index errors under the name the location page's observer uses. */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
