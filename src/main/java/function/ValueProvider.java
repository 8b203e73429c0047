/*
 * A single-method interface for values produced only when asked for.
 */
package function;

/**
 * Computes a value on request, as Kotlin's Function0.
 */
public interface ValueProvider<T> {
    T get();
}
