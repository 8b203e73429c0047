/*
 * A single shared instance whose text matches Kotlin's Unit, so printed results read the same.
 */
package core;

/** The value a coroutine body returns when it has nothing to return. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
