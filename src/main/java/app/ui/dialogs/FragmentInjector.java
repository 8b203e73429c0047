/*
 * Injection hook that HiltFragment calls once on a BookmarkFragment.
 */
package app.ui.dialogs;

public interface FragmentInjector {
    void inject(BookmarkFragment bookmarkFragment);
}
