/*
 * A single instance with no state; code tests for it by identity against INSTANCE.
 */
package internal;

/**
 * The marker a lazy value holds until it is computed, as Kotlin's UNINITIALIZED_VALUE; being its own
 * type, it lets null be a computed value.
 */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
