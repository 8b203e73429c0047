/*
 * Injects a LocationFragment; HiltBaseFragment calls it at most once per instance.
 */
package app.location;

public interface FragmentInjector {

    void inject(LocationFragment fragment);
}
