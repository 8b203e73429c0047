/*
 * Forwards launch, argument for argument, to app.launch.CoroutineLauncher and returns the Job it
 * gives back. The block is typed as Kotlin types a suspending block on a scope, and mask and
 * marker pass through untouched.
 */
package launching;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** app.launch.CoroutineLauncher's launch under the name the location page's observer uses. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object marker) {
        return app.launch.CoroutineLauncher.launch(scope, context, start, block, mask, marker);
    }
}
