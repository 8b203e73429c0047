/*
 * Forwards a context to Hilt's FragmentGetContextFix check and returns whether that fix is
 * disabled for the app.
 */
package app.context;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix under the name BaseHiltFragment uses. */
public final class ContextFlags {
    private ContextFlags() {
    }

    public static boolean read(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
