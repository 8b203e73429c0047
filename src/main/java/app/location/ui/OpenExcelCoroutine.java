/*
 * Coroutine body that opens an exported spreadsheet file. It builds a view intent through
 * FileIntents and starts it from the fragment. If no installed app handles it, a dialog offers to
 * download one or cancel. invoke binds a fresh instance to the continuation and runs the body at
 * once with Unit, and create builds the same kind of copy.
 */
package app.location.ui;

import android.content.ActivityNotFoundException;

import com.torlavex.location.R;

import java.io.File;

import app.continuation.SuspendContinuation;
import app.coroutines.Scope;
import app.dialog.AlertDialogBuilder;
import app.files.FileIntents;
import app.functions.TwoArgFunction;
import app.result.ResultChecks;
import app.suspend.CoroutineDebugInfo;
import app.suspend.SuspendBlock;
import app.ui.dialogs.DismissOnlyClickListener;
import app.unit.UnitValue;

@CoroutineDebugInfo(c = "com.torlavex.location.ui.main.ui.history.HistoryFragment$exportToHSS$4", f = "HistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenExcelCoroutine extends SuspendBlock implements TwoArgFunction {
    public OpenExcelCoroutine(HistoryFragment fragment, File file, SuspendContinuation<? super OpenExcelCoroutine> continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, (SuspendContinuation) continuation);
        this.fragment = fragment;
        this.file = file;

    }

    public final HistoryFragment fragment;
    public final File file;

    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope)first;
        SuspendContinuation continuation = (SuspendContinuation)second;
        OpenExcelCoroutine coroutine = new OpenExcelCoroutine(fragment, file, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final SuspendContinuation<UnitValue> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new OpenExcelCoroutine(fragment, file, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        // A failed result passed in is rethrown before the intent is built.
        ResultChecks.throwOnFailure(data);
        try {
            // requireContext throws if the fragment is detached. That exception is not caught
            // here.
            fragment.startActivity(FileIntents.openFileIntent(fragment.requireContext(), file));
        } catch (ActivityNotFoundException e) {
            HistoryFragment historyFragment = fragment;
            AlertDialogBuilder builder = new AlertDialogBuilder(historyFragment.requireContext(), 0);
            builder.setTitle(R.string.error);
            builder.setMessage(R.string.noExcelApp);
            builder.params.cancelable = true;
            // Download hands off to DownloadAppClickListener. Cancel only dismisses.
            builder.setPositiveButton(R.string.download, new DownloadAppClickListener(historyFragment));
            builder.setNegativeButton(R.string.cancel, DismissOnlyClickListener.DISMISS_SETTINGS);
            builder.show();
        }
        return UnitValue.INSTANCE;
    }
}
