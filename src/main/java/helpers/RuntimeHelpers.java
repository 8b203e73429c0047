/*
 * Static Java entry points to two Kotlin runtime calls.
 */
package helpers;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Kotlin runtime calls: launch with its default arguments (CoroutineLauncher's), and use's closeFinally. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /**
     * mask and unused pass through untouched; the bits of mask mark which arguments take their
     * defaults.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        return app.launch.CoroutineLauncher.launch(scope, context, start, block, mask, unused);
    }

    /**
     * Closes the closeable; with a non-null cause, a failure while closing is added to that cause
     * as suppressed.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
