/*
 * Runs a coroutine body that opens an exported file for the owning BookmarkFragment. It asks
 * FileIntents for an intent to view the file and starts it. When no installed app can handle that
 * intent, an error dialog appears. Its download button is wired to ActionClickListener mode 0,
 * which opens a store listing, and its cancel button just dismisses.
 */
package app.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.torlavex.location.R;

import java.io.File;

import app.files.FileIntents;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torlavex.location.ui.main.ui.bookmark.BookmarkFragment$exportToHSS$4", f = "BookmarkFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenExportedFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	
	public final BookmarkFragment fragment;
	public final File file;
	
	@Override
	public final Object invokeSuspend(Object obj) {
		// A failed Result passed in is rethrown before the fragment is touched.
		ResultKt.throwOnFailure(obj);
		// requireContext throws if the fragment is detached, and only ActivityNotFoundException is
		// caught here, so that failure propagates out of the coroutine.
		try {
				Intent intent = FileIntents.openFileIntent(fragment.requireContext(), file);
				fragment.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// A theme of 0 lets the builder use its default dialog theme.
			MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
			builder2.setTitle(R.string.error);
			builder2.setMessage(R.string.noExcelApp);
			builder2.setCancelable(true);
			builder2.setPositiveButton(R.string.download, new ActionClickListener(fragment, 0));
			builder2.setNegativeButton(R.string.cancel, DismissOrCancelClickListener.DISMISS_NAV);
			builder2.show();
		}
		return Unit.INSTANCE;
	}
	
	public OpenExportedFileCoroutine(BookmarkFragment fragment, File file, Continuation<? super OpenExportedFileCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = fragment;
		this.file = file;
	}
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new OpenExportedFileCoroutine(fragment, file, (Continuation) continuation);
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		// p1 is ignored; a new instance runs the body at once and Unit is returned.
		Continuation continuation = (Continuation) p2;
		OpenExportedFileCoroutine openExportedFileCoroutine = new OpenExportedFileCoroutine(fragment, file, continuation);
		Unit obj = Unit.INSTANCE;
		openExportedFileCoroutine.invokeSuspend(obj);
		return obj;
	}
	
}
