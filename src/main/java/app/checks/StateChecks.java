/*
 * Forwards a state check and its message to Hilt's Preconditions, which throws when the expression
 * is false.
 */
package app.checks;

import dagger.hilt.internal.Preconditions;

/** Hilt's Preconditions.checkState under the name BaseHiltFragment uses. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void check(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
