/*
 * Given the nearby page, the component sets the page's injected members.
 */
package app.nearby;

/**
 * HiltNearbyFragment casts the page's component to this type before injecting the nearby page.
 */
public interface NearbyFragmentInjector {

    void injectNearbyFragment(NearbyFragment fragment);
}
