/*
 * Handles the positive button of bookmark dialogs. Mode 0 deletes the favourite with the model's
 * id, and any other mode saves the text typed into the fragment's contentBinding as that model's
 * node. Both start their database work on the IO dispatcher in the view model's scope and then
 * dismiss at once, so the toasts appear before that work has finished.
 */
package app.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import app.binding.AbstractNodeInputBinding;
import app.main.injection.DeleteFavoriteCoroutine;
import app.main.injection.SaveNodeCoroutine;
import app.util.Toasts;
import app.launch.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class BookmarkDeleteClickListener implements DialogInterface.OnClickListener {
	
	public final int mode;
	
	public final BookmarkFragment fragment;
	
	public final HistoryModel model;
	
	public BookmarkDeleteClickListener(BookmarkFragment fragment, HistoryModel model, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		this.model = model;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int i) {
		switch (mode) {
			case 0: {
				MainViewModel mainViewModel = fragment.viewModel;
				long j = model.getId();
				CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(mainViewModel), Dispatchers.getIO(), 0,
						new DeleteFavoriteCoroutine(mainViewModel, j, null), 2, null);
				Context context = fragment.getContext();
				// A detached fragment has no context, so the deletion still runs but no toast is
				// shown.
				if (context != null) {
					Toasts.show(context, fragment.getResources().getString(R.string.addrDeletedFav));
				}
				dialog.dismiss();
				break;
			}
			default: {
				MainViewModel mainViewModel = fragment.viewModel;
				long id = model.getId();
				// contentBinding must already be set, as AddNodeClickListener does when it opens
				// the node dialog; otherwise this dereference fails.
				AbstractNodeInputBinding abstractNodeInputBinding = fragment.contentBinding;
				CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(mainViewModel), Dispatchers.getIO(),
						0, new SaveNodeCoroutine(mainViewModel, id,
								String.valueOf(abstractNodeInputBinding.nodeInput.getText()), null), 2, null);
				abstractNodeInputBinding = fragment.contentBinding;
				CharSequence text = abstractNodeInputBinding.nodeInput.getText();
				// Empty text is still saved, which clears the node, but only non-empty text gets
				// the confirmation toast.
				if (text != null && text.length() > 0) {
					Context context = fragment.getContext();
					if (context != null) {
						Toasts.show(context, fragment.getResources().getString(R.string.nodeAdded));
					}
				}
				dialog.dismiss();
				break;
			}
		}
		
	}
	
}
