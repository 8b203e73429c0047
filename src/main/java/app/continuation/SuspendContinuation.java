/*
 * Adapts a Kotlin Continuation to this package's subtype, so Java code can pass either kind where
 * a SuspendContinuation is wanted.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A Kotlin Continuation; of() hands a plain one on unchanged in behaviour. */
public interface SuspendContinuation<T> extends Continuation<T> {
    static <T> SuspendContinuation<T> of(Continuation<T> completion) {
        // Null and objects already of this type come back as they are, so wrapping twice never
        // stacks wrappers.
        if (completion == null || completion instanceof SuspendContinuation) {
            return (SuspendContinuation<T>) completion;
        }
        // Anything else gets a wrapper whose context and resumeWith both forward to the given
        // continuation.
        return new SuspendContinuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
