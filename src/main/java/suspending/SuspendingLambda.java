/*
 * Bridges Kotlin's create, which the coroutine runtime calls with a plain Continuation, to a
 * subclass create that takes a Completion. Completion.of wraps the plain one first, and the result
 * is cast back.
 */
package suspending;

import continuations.Completion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda for the coroutines that take their completion as a Completion. */
public abstract class SuspendingLambda extends SuspendLambda implements Completion {
    public SuspendingLambda(int arity, Completion completion) {
        super(arity, completion);
    }

    public abstract Completion create(Object value, Completion completion);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, Completion.of(completion));
    }
}
