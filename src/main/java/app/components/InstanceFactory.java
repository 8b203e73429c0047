/*
 * Wraps an object built ahead of time as a Firebase component factory.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** A component factory that hands out one instance made beforehand. */
public final class InstanceFactory implements ComponentFactory<Object> {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object create(ComponentContainer container) {
        // The container is never consulted, so every create call returns this same object, even
        // when it is null.
        return instance;
    }
}
