/*
 * Kotlin one-argument callback that cancels a shared CancellationTokenSource each time it is
 * invoked. invoke casts its argument to Throwable and returns Unit.
 */
package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorContinuation extends Lambda implements Function1 {
    public final CancellationTokenSource source;

    public ErrorContinuation(CancellationTokenSource source) {
        super(1);
        this.source = source;
    }

    @Override
    public Object invoke(Object error) {
        Throwable throwable = (Throwable) error;
        this.source.cancel();
        return Unit.INSTANCE;
    }
}
