/*
 * Bridges Firebase's factory interface to this package's container: Firebase calls the default
 * create, which wraps its container and then calls the abstract one.
 */
package app.components;

/** A Firebase component factory whose create takes this package's container. */
public interface ComponentFactory<T> extends com.google.firebase.components.ComponentFactory<T> {
    T create(ComponentContainer container);

    @Override
    default T create(com.google.firebase.components.ComponentContainer container) {
        // A new wrapper is made on each call, but its lookups still reach the same Firebase
        // container.
        return create(new RestrictedComponentContainer(container));
    }
}
