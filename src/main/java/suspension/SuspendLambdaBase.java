/*
 * Adapts Kotlin's create, which the coroutine runtime calls with a plain Continuation, to the
 * subclass's create, which takes a CoroutineContinuation. CoroutineContinuation.of wraps the plain
 * one or passes one of that type through, and the result is cast back for the runtime.
 */
package suspension;

import continuation.CoroutineContinuation;

import core.UnitValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda for the coroutines that take their completion as a CoroutineContinuation.
 */
public abstract class SuspendLambdaBase extends SuspendLambda implements CoroutineContinuation<Object> {
    public SuspendLambdaBase(int arity, CoroutineContinuation<Object> completion) {
        super(arity, completion);
    }

    public abstract CoroutineContinuation<UnitValue> create(Object value, CoroutineContinuation<?> completion);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, CoroutineContinuation.of(completion));
    }
}
