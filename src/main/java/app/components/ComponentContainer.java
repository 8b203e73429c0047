package app.components;

/** What a component's factory may look up while it is created. */
public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
