package internal;

import kotlin.reflect.KClass;

/** Kotlin's Reflection under the name MainActivity uses. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass<?> getOrCreateKotlinClass(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
