/*
 * Adapts any Kotlin Continuation to Completion. Null and an existing Completion pass through
 * unchanged, so wrappers never nest. Any other continuation is cast to take Object results and
 * wrapped, with its context and resumes forwarded untouched.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's Continuation, as the location page's coroutines take their completion; of() hands a plain one on. */
public interface Completion extends Continuation<Object> {
    static Completion of(Continuation<?> completion) {
        if (completion == null || completion instanceof Completion) {
            return (Completion) completion;
        }
        Continuation<Object> target = (Continuation<Object>) completion;
        return new Completion() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
