/*
 * Returns normally for a success value and throws the held exception for a failure.
 */
package app.result;

import kotlin.ResultKt;

/** Rethrows the failure a coroutine was resumed with. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
