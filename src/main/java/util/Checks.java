/*
 * Static Java forms of Kotlin's null and equality checks.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks the core classes call, handed to Kotlin's Intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, null and "a" are not, and otherwise first.equals(second)
        // decides.
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
