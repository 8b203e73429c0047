/*
 * Handles a button click with an action picked by mode. In mode 0 a BookmarkFragment asks for
 * confirmation, and on OK FeedbackDialogClickHandler mode 0 clears all favourites. In any other
 * mode a LocationFragment copies the shown address and the last known coordinates to the
 * clipboard, shows a toast and gives a short vibration. That branch does nothing at all while no
 * location is known.
 */
package app.ui.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.torlavex.location.R;

import app.location.LocationFragment;
import app.util.Toasts;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DialogActionClickListener implements View.OnClickListener {
	
	public final int mode;
	public final Object owner;
	
	public DialogActionClickListener(androidx.fragment.app.Fragment fragment, int mode) {
		this.mode = mode;
		this.owner = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0: {
				BookmarkFragment fragment = (BookmarkFragment) owner;
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.StandartDialogTheme);
				builder.setTitle(R.string.confirm);
				builder.setMessage(R.string.deleteConfirmFav);
				builder.setCancelable(true);
				builder.setPositiveButton(R.string.okay, new FeedbackDialogClickHandler(fragment, 0));
				builder.setNegativeButton(R.string.cancel, DismissClickListener.DISMISS_NAV);
				builder.show();
				break;
			}
			default: {
				// Both the provider and its last fix are checked, because the text below reads
				// latitude and longitude from the fix several times.
				if (((LocationFragment)owner).gpsMyLocationProvider != null && ((LocationFragment)owner).gpsMyLocationProvider.getLastKnownLocation() != null) {
					Context context = ((LocationFragment) owner).requireContext();
					ClipboardManager provider = ContextCompat.getSystemService(context, ClipboardManager.class);
					if (provider != null) {
						StringBuilder newestLocationText = new StringBuilder();
						// The text is the address, the dash string, the coordinates and then a map
						// query link. At 52.5 and 13.4 it reads "<address> <dash> 52.5, 13.4",
						// then a blank line, then a link ending in "?q=52.5,13.4".
						newestLocationText.append((Object) ((LocationFragment) owner).binding.mUserInfoBinding.addressText.getText()).append(' ').append(((LocationFragment) owner).getResources().getString(R.string.dash)).append(' ').append(((LocationFragment) owner).gpsMyLocationProvider.getLastKnownLocation().getLatitude()).append(", ").append(((LocationFragment) owner).gpsMyLocationProvider.getLastKnownLocation().getLongitude()).append(" \n\n").append("https://maps.google.com?q=").append(((LocationFragment) owner).gpsMyLocationProvider.getLastKnownLocation().getLatitude()).append(',').append(((LocationFragment) owner).gpsMyLocationProvider.getLastKnownLocation().getLongitude());
						ClipData clipData = ClipData.newPlainText("", newestLocationText.toString());
						provider.setPrimaryClip(clipData);
					}
					// The toast and vibration run even when no clipboard service was found.
					Context context2 = ((LocationFragment) owner).getContext();
					if (context2 != null) {
						Toasts.show(context2, ((LocationFragment) owner).getResources().getString(R.string.copied));
					}
					Context context3 = ((LocationFragment) owner).requireContext();
					Vibrator vibrator = ContextCompat.getSystemService(context3, Vibrator.class);
					if (vibrator != null) {
						// VibrationEffect exists only from API 26, so older devices use the plain
						// duration call. Both vibrate for 100 ms, and -1 is the default amplitude.
						if (Build.VERSION.SDK_INT >= 26) {
							vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
						} else {
							vibrator.vibrate(100L);
						}
					}
				}
			}
		}
		
	}
	
}
