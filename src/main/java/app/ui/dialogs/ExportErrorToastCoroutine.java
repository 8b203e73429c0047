/*
 * Runs a coroutine body that shows, as a toast over the owning BookmarkFragment, the message of
 * the exception it was created with. Nothing is shown if the fragment has no context by the time
 * the body runs.
 */
package app.ui.dialogs;

import android.content.Context;

import app.util.Toasts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torlavex.location.ui.main.ui.bookmark.BookmarkFragment$exportToHSS$3", f = "BookmarkFragment.kt", l = {}, m = "invokeSuspend")
public final class ExportErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	
	public final BookmarkFragment fragment;
	public final Exception error;
	
	@Override
	public final Object invokeSuspend(Object obj) {
		// A failed Result passed in is rethrown here, before any UI work.
		ResultKt.throwOnFailure(obj);
		Context context = fragment.getContext();
		if (context != null) {
			Toasts.show(context, error.getMessage());
		}
		return Unit.INSTANCE;
	}
	
	public ExportErrorToastCoroutine(BookmarkFragment fragment, Exception error, Continuation<? super ExportErrorToastCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = fragment;
		this.error = error;
	}
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		// Each start gets a fresh copy that carries the same fragment and exception.
		return (Continuation<Unit>) (Continuation) new ExportErrorToastCoroutine(fragment, error, (Continuation) continuation);
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		// p1 is ignored; the body runs at once on a new instance and Unit is returned.
		Continuation continuation = (Continuation) p2;
		ExportErrorToastCoroutine exportErrorToastCoroutine = new ExportErrorToastCoroutine(fragment, error, continuation);
		Unit obj = Unit.INSTANCE;
		exportErrorToastCoroutine.invokeSuspend(obj);
		return obj;
	}
	
}
