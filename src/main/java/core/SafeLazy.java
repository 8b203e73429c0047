/*
 * Computes a value once, on first request, from a ValueProvider and returns the stored result
 * afterwards, also across threads. getValue reads the volatile value field without locking. It
 * enters the lock only while the field still holds the UninitializedValue marker.
 */
package core;

import java.io.Serializable;

import function.ValueProvider;
import internal.UninitializedValue;
import util.Checks;

public final class SafeLazy<T> implements LazyValue<T>, Serializable {
    /**
     * Set to null once the value is stored, so the provider and anything it references can be
     * released.
     */
    public ValueProvider<? extends T> initializer;
    public final Object lock;
    public volatile Object value;

    // The lock and flags arguments are ignored; the instance itself is used as the lock.
    public SafeLazy(ValueProvider initializer, Object lock, int flags) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public String toString() {
        boolean initialized;
        // Checks the marker directly, so printing never forces the provider to run.
        if (this.value != UninitializedValue.INSTANCE) {
            initialized = true;
        } else {
            initialized = false;
        }
        if (initialized) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        Object result = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        // Fast path: a value other than the marker has already been published through the volatile
        // field.
        if (result != uninitialized) {
            return (T) result;
        }
        synchronized (this.lock) {
            result = this.value;
            // The re-check under the lock matters because another thread may have finished
            // initialising while this one waited, and the provider must run only once.
            if (result == uninitialized) {
                ValueProvider<? extends T> initializer = this.initializer;
                Checks.checkNotNull(initializer);
                // If get throws, value keeps the marker and initializer stays set, so a later call
                // tries again.
                result = initializer.get();
                this.value = result;
                this.initializer = null;
            }
        }
        return (T) result;
    }
}
