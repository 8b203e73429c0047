/*
 * Handles a dialog button with an action chosen by mode, and owner is cast to a different fragment
 * type in each branch. Mode 0 opens a store listing from a BookmarkFragment, mode 1 clears history
 * through a HistoryFragment's view model, and any other mode opens the system location settings
 * from a LocationFragment. Pairing a mode with the wrong fragment type ends in a
 * ClassCastException.
 */
package app.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.torlavex.location.ui.main.MainViewModel;

import app.location.LocationFragment;
import app.location.ui.HistoryFragment;
import app.main.injection.ClearHistoryCoroutine;
import app.launch.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class ActionClickListener implements DialogInterface.OnClickListener {
	
	public final int mode;
	public final Object owner;
	
	public ActionClickListener(androidx.fragment.app.Fragment fragment, int mode) {
		this.mode = mode;
		this.owner = fragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (mode) {
			case 0: {
				// The market: scheme is tried first, and when no app handles it the same listing
				// opens as a web page instead.
				try {
					((BookmarkFragment) owner).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.docs.editors.sheets")));
				} catch (ActivityNotFoundException e) {
					((BookmarkFragment) owner).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs.editors.sheets")));
				}
				break;
			}
			case 1: {
				MainViewModel mainViewModel = ((HistoryFragment) owner).viewModel;
				CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(mainViewModel), Dispatchers.getIO(),
						0, new ClearHistoryCoroutine(mainViewModel, null), 2, null);
				break;
			}
			default: {
				((LocationFragment) owner).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
				((LocationFragment) owner).needsMapInit = true;
				break;
			}
		}
		
	}
	
}
