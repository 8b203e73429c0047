/*
 * Holds Kotlin's shared empty list. It cannot be added to, so callers that need to change it must
 * copy it first.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty read-only list. */
public final class EmptyReadOnlyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyReadOnlyList() {
    }
}
