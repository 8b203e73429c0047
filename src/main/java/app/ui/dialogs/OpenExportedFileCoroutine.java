package app.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.torlavex.location.R;

import java.io.File;

import app.files.FileIntents;

@t7.e_2(c = "com.torlavex.location.ui.main.ui.bookmark.BookmarkFragment$exportToHSS$4", f = "BookmarkFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenExportedFileCoroutine extends t7.h_2 implements x7.p_2 {
	
	public final BookmarkFragment fragment;
	public final File file;
	
	@Override
	public final Object e(Object obj) {
		d.c_2.t(obj);
		// Opens the exported file in another app.
		try {
				Intent intent = FileIntents.openFileIntent(fragment.a0(), file);
				fragment.g0(intent);
		} catch (ActivityNotFoundException e) {
			// Uses theme 0, unlike the other dialogs here, which pass StandartDialogTheme.
			u3.b_2 builder2 = new u3.b_2(fragment.a0(), 0);
			builder2.l(R.string.error);
			builder2.g(R.string.noExcelApp);
			builder2.a.k = true;
			builder2.j(R.string.download, new ActionClickListener(fragment, 0));
			builder2.h(R.string.cancel, DismissOrCancelClickListener.DISMISS_NAV);
			builder2.f();
		}
		return o7.i_2.a;
	}
	
	public OpenExportedFileCoroutine(BookmarkFragment fragment, File file, r7.d_2<? super OpenExportedFileCoroutine> continuation) {
		super(2, (r7.d_2) continuation);
		this.fragment = fragment;
		this.file = file;
	}
	
	@Override
	public final r7.d_2<o7.i_2> a(Object value, r7.d_2<?> continuation) {
		return (r7.d_2<o7.i_2>) (r7.d_2) new OpenExportedFileCoroutine(fragment, file, (r7.d_2) continuation);
	}
	
	@Override
	public Object h(Object p1, Object p2) {
		r7.d_2 continuation = (r7.d_2) p2;
		OpenExportedFileCoroutine openExportedFileCoroutine = new OpenExportedFileCoroutine(fragment, file, continuation);
		o7.i_2 obj = o7.i_2.a;
		openExportedFileCoroutine.e(obj);
		return obj;
	}
	
}
