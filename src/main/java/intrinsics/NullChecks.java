/*
 * Static null checks that forward to Kotlin. Each check throws when value is null, naming the
 * expression or parameter in its message, and throwUninitialized always throws, naming the
 * property not yet set.
 */
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** The null checks the compiled Kotlin code inserts, handed to Kotlin's {@link Intrinsics}. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
