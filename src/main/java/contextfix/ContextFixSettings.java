/*
 * Answers whether Hilt's FragmentGetContextFix flag is disabled for the app this context belongs
 * to, asking Hilt directly each time.
 */
package contextfix;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix under the name HiltBaseFragment uses. */
public final class ContextFixSettings {
    private ContextFixSettings() {
    }

    public static boolean isFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
