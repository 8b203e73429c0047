/*
 * Static access to Kotlin's throwOnFailure, for coroutine bodies that must check the value they
 * resumed with.
 */
package results;

import kotlin.ResultKt;

/** Kotlin's Result check, as a coroutine body runs it first. */
public final class ResultChecks {

    private ResultChecks() {
    }

    /** Rethrows the failure a coroutine was resumed with; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
