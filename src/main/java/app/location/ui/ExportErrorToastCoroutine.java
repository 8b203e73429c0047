/*
 * Coroutine body that shows an export error's message as a notice on the fragment. invoke builds a
 * fresh instance bound to the given continuation and runs its body at once with Unit. create
 * builds the same kind of copy for the coroutine machinery.
 */
package app.location.ui;

import android.content.Context;

import app.continuation.SuspendContinuation;
import app.coroutines.Scope;
import app.functions.TwoArgFunction;
import app.messages.MessageUtils;
import app.result.ResultChecks;
import app.suspend.CoroutineDebugInfo;
import app.suspend.SuspendBlock;
import app.unit.UnitValue;

@CoroutineDebugInfo(c = "com.torlavex.location.ui.main.ui.history.HistoryFragment$exportToHSS$3", f = "HistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class ExportErrorToastCoroutine extends SuspendBlock implements TwoArgFunction {
    public ExportErrorToastCoroutine(HistoryFragment fragment, Exception error, SuspendContinuation<? super ExportErrorToastCoroutine> continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, (SuspendContinuation) continuation);
        this.fragment = fragment;
        this.error = error;
    }

    public final HistoryFragment fragment;
    public final Exception error;

    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope)first;
        SuspendContinuation continuation = (SuspendContinuation)second;
        // The scope argument is cast but unused; only the continuation is bound.
        ExportErrorToastCoroutine coroutine = new ExportErrorToastCoroutine(fragment, error, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final SuspendContinuation<UnitValue> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new ExportErrorToastCoroutine(fragment, error, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        // A failed result passed in is rethrown before any UI work.
        ResultChecks.throwOnFailure(data);
        Context context = fragment.getContext();
        // When the fragment is detached and its context is null, no notice is shown.
        if (context != null) {
            MessageUtils.show(context, error.getMessage());
        }
        return UnitValue.INSTANCE;
    }
}
