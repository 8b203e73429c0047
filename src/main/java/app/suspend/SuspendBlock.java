/*
 * Adapts SuspendLambda so that subclasses work with SuspendContinuation; Kotlin's create call is
 * routed to the subclass's create.
 */
package app.suspend;

import app.continuation.SuspendContinuation;

import app.unit.UnitValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda for the coroutines that take their completion as a SuspendContinuation.
 */
public abstract class SuspendBlock extends SuspendLambda implements SuspendContinuation<Object> {
    public SuspendBlock(int arity, SuspendContinuation<Object> completion) {
        super(arity, completion);
    }

    public abstract SuspendContinuation<UnitValue> create(Object value, SuspendContinuation<?> completion);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Kotlin's continuation is wrapped by SuspendContinuation.of before the subclass sees it,
        // and the subclass's result is cast back for Kotlin.
        return (Continuation) create(value, SuspendContinuation.of(completion));
    }
}
