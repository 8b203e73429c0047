/*
 * Forwards a state check unchanged to Hilt's Preconditions.checkState, so a false expression fails
 * with the message.
 */
package util;

import dagger.hilt.internal.Preconditions;

/** Hilt's Preconditions.checkState under the name the fragment bases use. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
