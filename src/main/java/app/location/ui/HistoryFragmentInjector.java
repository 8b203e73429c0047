/*
 * Declares the single injection method that the page's component provides for the history page.
 */
package app.location.ui;

/**
 * BaseHiltFragment casts the page's component to this type before injecting the history page.
 */
public interface HistoryFragmentInjector {

    void injectHistoryFragment(HistoryFragment fragment);
}
