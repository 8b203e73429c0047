/*
 * Turns any Kotlin Continuation into this interface. Null comes back as null, and one already of
 * this type comes back as itself, so wrappers never stack. Any other is wrapped in an object that
 * forwards getContext and resumeWith to it unchanged.
 */
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A Kotlin Continuation; of() hands a plain one on unchanged in behaviour. */
public interface CoroutineContinuation<T> extends Continuation<T> {
    static <T> CoroutineContinuation<T> of(Continuation<T> completion) {
        if (completion == null || completion instanceof CoroutineContinuation) {
            return (CoroutineContinuation<T>) completion;
        }
        return new CoroutineContinuation<T>() {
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
