/*
 * Lets a value be passed around and computed only when it is read.
 */
package core;

/**
 * A value computed on first use, as Kotlin's Lazy.
 */
public interface LazyValue<T> {
    T getValue();
}
