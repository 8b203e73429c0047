/*
 * Handles a button click with an action chosen by mode. Mode 0 starts exporting a
 * BookmarkFragment's history on the IO dispatcher in that fragment's lifecycle scope. Any other
 * mode saves a LocationFragment's current location as a favourite, which needs a known last
 * location; without one the click does nothing.
 */
package app.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.torlavex.location.R;

import app.location.LocationFragment;
import app.location.SaveCurrentLocationCoroutine;
import app.util.Toasts;
import app.launch.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import scopes.LifecycleScopes;

public final class FavoriteClickListener implements View.OnClickListener {
	
	public final int mode;
	public final Object owner;
	
	public FavoriteClickListener(androidx.fragment.app.Fragment fragment, int mode) {
		this.mode = mode;
		this.owner = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0: {
				CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(((BookmarkFragment) owner)), Dispatchers.getIO(),
						0, new ExportHistoryCoroutine(((BookmarkFragment)owner), null), 2, null);
				break;
			}
			default: {
				if (((LocationFragment)owner).gpsMyLocationProvider != null && ((LocationFragment)owner).gpsMyLocationProvider.getLastKnownLocation() != null) {
					CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(((LocationFragment) owner)), Dispatchers.getIO(),
							0, new SaveCurrentLocationCoroutine(((LocationFragment) owner),
									null), 2, null);
					// The toast and the hiding of the add-favourite button happen right after the
					// launch, before the save has finished. Once hidden, the button takes no
					// further taps.
					Context context = ((LocationFragment) owner).getContext();
					if (context != null) {
						Toasts.show(context, ((LocationFragment) owner).getResources().getString(R.string.addedFav));
					}
					((LocationFragment) owner).binding.mUserInfoBinding.addFavoriteButton.setVisibility(View.GONE);
				}
			}
		}
		
	}
	
}
