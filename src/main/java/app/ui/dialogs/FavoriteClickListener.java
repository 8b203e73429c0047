package app.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.torlavex.location.R;

import app.location.LocationFragment;
import app.location.SaveCurrentLocationCoroutine;
import app.util.Toasts;
import f8.e0_2;

/**
 * Mode 0 exports from a BookmarkFragment. Any other mode saves the current location from a
 * LocationFragment.
 */
public final class FavoriteClickListener implements View.OnClickListener {
	
	public final int mode;
	public final Object owner;
	
	public FavoriteClickListener(androidx.fragment.app.o_2 fragment, int mode) {
		this.mode = mode;
		this.owner = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0: {
				fa.a_2.p(r2.a_2.e(((BookmarkFragment) owner)), e0_2.b,
						0, new ExportHistoryCoroutine(((BookmarkFragment)owner), null), 2, null);
				break;
			}
			default: {
				// Does nothing until a location provider exists.
				if (((LocationFragment)owner).gpsMyLocationProvider != null) {
					fa.a_2.p(r2.a_2.e(((LocationFragment) owner)), e0_2.b,
							0, new SaveCurrentLocationCoroutine(((LocationFragment) owner),
									null), 2, null);
					Context context = ((LocationFragment) owner).o();
					if (context != null) {
						// The toast and the hidden button follow straight after handing off the
						// save, without waiting for its result.
						Toasts.show(context, ((LocationFragment) owner).x().getString(R.string.addedFav));
					}
					((LocationFragment) owner).binding.mUserInfoBinding.addFavoriteButton.setVisibility(View.GONE);
				}
			}
		}
		
	}
	
}
