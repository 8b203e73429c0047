/*
 * Handles the positive button of two dialogs. Mode 0 clears all favourites through a
 * BookmarkFragment's view model. Any other mode sends the text from a LocationFragment's feedback
 * input through the history repository's API.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.torlavex.location.ui.main.MainViewModel;

import app.location.LocationFragment;
import app.main.injection.ClearFavoritesCoroutine;
import app.network.FeedbackCallback;
import core.HistoryRepository;
import app.launch.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class FeedbackDialogClickHandler implements DialogInterface.OnClickListener {

	public final int mode;
	public final Object owner;
	
	public FeedbackDialogClickHandler(androidx.fragment.app.Fragment fragment, int mode) {
		this.mode = mode;
		this.owner = fragment;
	}
	
	@Override
	public final void onClick(DialogInterface d, int i) {
		switch (mode) {
			case 0: {
				MainViewModel mainViewModel = ((BookmarkFragment) owner).viewModel;
				// This branch does not call dismiss itself; the clear runs on the IO dispatcher in
				// the view model's scope.
				CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(mainViewModel), Dispatchers.getIO(), 0,
						new ClearFavoritesCoroutine(mainViewModel, null), 2, null);
				break;
			}
			default: {
				MainViewModel mainViewModel = ((LocationFragment) owner).viewModel;
				HistoryRepository repository = mainViewModel.historyRepository;
				String nodeInput = ((LocationFragment) owner).feedbackBinding.nodeInput.getText().toString();
				// The request is enqueued with FeedbackCallback, and the dialog closes immediately
				// without waiting for the reply.
				repository.api.sendFeedback("https://feedback.example/bin/mailer.php", nodeInput).enqueue(new FeedbackCallback());
				d.dismiss();
				break;
			}
		}
		
	}
	
}
