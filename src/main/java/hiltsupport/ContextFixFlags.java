/*
 * Asks Hilt whether its FragmentGetContextFix flag is disabled for the app this context belongs
 * to.
 */
package hiltsupport;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix under the name HiltFragment uses. */
public final class ContextFixFlags {
    private ContextFixFlags() {
    }

    public static boolean isFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
