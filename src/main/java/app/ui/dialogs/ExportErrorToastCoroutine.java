package app.ui.dialogs;

import android.content.Context;

import app.util.Toasts;

@t7.e_2(c = "com.torlavex.location.ui.main.ui.bookmark.BookmarkFragment$exportToHSS$3", f = "BookmarkFragment.kt", l = {}, m = "invokeSuspend")
public final class ExportErrorToastCoroutine extends t7.h_2 implements x7.p_2 {
	
	public final BookmarkFragment fragment;
	public final Exception error;
	
	@Override
	public final Object e(Object obj) {
		d.c_2.t(obj);
		Context context = fragment.o();
		if (context != null) {
			Toasts.show(context, error.getMessage());
		}
		return o7.i_2.a;
	}
	
	public ExportErrorToastCoroutine(BookmarkFragment fragment, Exception error, r7.d_2<? super ExportErrorToastCoroutine> continuation) {
		super(2, (r7.d_2) continuation);
		this.fragment = fragment;
		this.error = error;
	}
	
	@Override
	public final r7.d_2<o7.i_2> a(Object value, r7.d_2<?> continuation) {
		// Copies the fragment and error into a new instance bound to the given continuation.
		return (r7.d_2<o7.i_2>) (r7.d_2) new ExportErrorToastCoroutine(fragment, error, (r7.d_2) continuation);
	}
	
	@Override
	public Object h(Object p1, Object p2) {
		r7.d_2 continuation = (r7.d_2) p2;
		ExportErrorToastCoroutine exportErrorToastCoroutine = new ExportErrorToastCoroutine(fragment, error, continuation);
		o7.i_2 obj = o7.i_2.a;
		exportErrorToastCoroutine.e(obj);
		return obj;
	}
	
}
