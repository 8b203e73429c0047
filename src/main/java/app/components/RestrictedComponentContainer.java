/*
 * Adapts Firebase's container to this package's ComponentContainer by forwarding each lookup
 * unchanged.
 */
package app.components;

/** The Firebase container a factory is given, handing lookups to it. */
public final class RestrictedComponentContainer implements ComponentContainer {
    private final com.google.firebase.components.ComponentContainer delegate;

    public RestrictedComponentContainer(com.google.firebase.components.ComponentContainer delegate) {
        this.delegate = delegate;
    }

    @Override
    public <T> T get(Class<T> anInterface) {
        // The class and the result pass straight through; whatever the delegate returns or throws
        // for an unknown type reaches the caller.
        return delegate.get(anInterface);
    }
}
