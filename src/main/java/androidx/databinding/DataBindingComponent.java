package androidx.databinding;

/**
 * The app's binding component, generated in a normal build: it would carry instance binding
 * adapters, and the app's bindings use none, so it has no members.
 */
public interface DataBindingComponent {
}
