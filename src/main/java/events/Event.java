/*
 * Wraps one value with a mutable flag so that repeated deliveries can be ignored.
 */
package events;

/** A value to be handled once: an observer marks it handled. */
public final class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }
}
