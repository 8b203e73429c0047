/*
 * A single shared instance, since the constructor is private; toString gives the same text that
 * Kotlin's Unit prints.
 */
package app.unit;

/** The value the history page's coroutine bodies return when they have nothing to return. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
