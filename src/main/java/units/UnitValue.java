/*
 * Holds Kotlin's own Unit.INSTANCE, so identity checks against Unit hold.
 */
package units;

import kotlin.Unit;

/** Kotlin's Unit value, as the decompiled coroutine bodies return it. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
