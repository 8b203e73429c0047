/*
 * Lets handlers be written against this package's Provider: Firebase calls the default handle,
 * which adapts its own provider.
 */
package app.inject;

import app.components.OptionalProvider;

/** Firebase's Deferred under the name the crash bridge uses; its handlers take this package's Provider. */
public interface Deferred<T> extends OptionalProvider<T> {

    interface DeferredHandler<T> extends com.google.firebase.inject.Deferred.DeferredHandler<T> {
        void handle(Provider<T> provider);

        @Override
        default void handle(com.google.firebase.inject.Provider<T> provider) {
            // The method reference makes a new Provider on each call; each get still reads through
            // to Firebase's provider.
            handle((Provider<T>) provider::get);
        }
    }
}
