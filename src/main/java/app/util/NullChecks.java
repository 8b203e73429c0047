/*
 * Each method forwards its arguments unchanged to Kotlin's Intrinsics. The check methods throw
 * when the value is null and return otherwise; throwUninitialized always throws, naming the
 * property.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the names the history page calls. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
