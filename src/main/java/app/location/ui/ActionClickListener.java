/*
 * One click listener serves two fragments, chosen by an action code. Code 0 asks the
 * HistoryFragment to confirm deleting its history. Any other code shares the LocationFragment's
 * current address and coordinates through a chooser. The owner must match the code, or the cast
 * fails.
 */
package app.location.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlavex.location.R;

import app.binding.LocationContentBinding;
import app.dialog.AlertDialogBuilder;
import app.gps.GpsLocationSource;
import app.location.LocationFragment;
import app.ui.dialogs.DialogActionListener;
import app.ui.dialogs.DismissOrCancelClickListener;
import app.util.NullChecks;

public final class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(Fragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    public final int action;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The owner is stored as Object and cast here. A null owner fails the check that
                // follows.
                final HistoryFragment fragment = (HistoryFragment)owner;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext(), R.style.StandartDialogTheme);
                builder.setTitle(R.string.confirm);
                builder.setMessage(R.string.deleteConfirmHistory);
                // The dialog can be dismissed without choosing either button.
                builder.params.cancelable = true;
                // Confirming hands off to DialogActionListener with code 1. Cancelling only
                // dismisses the dialog.
                builder.setPositiveButton(R.string.okay, new DialogActionListener(fragment, 1));
                builder.setNegativeButton(R.string.cancel, DismissOrCancelClickListener.DISMISS_SETTINGS);
                builder.show();
                break;
            default:
                final LocationFragment locationFragment = (LocationFragment)owner;
                NullChecks.checkParameterNotNull(locationFragment, "this$0");
                // Without a provider or a fix yet, the click does nothing.
                if (locationFragment.gpsMyLocationProvider != null && locationFragment.gpsMyLocationProvider.location != null) {
                    // Plain-text ACTION_SEND, with the app name as the subject.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", locationFragment.requireContext().getResources().getString(R.string.app_name));
                    // The text becomes: address, space, dash string, space, latitude, comma,
                    // space, longitude, a blank line, then the map query prefix followed by
                    // latitude,longitude. For example, address X with a dash "-" at 1.5, 2.5 gives
                    // "X - 1.5, 2.5", then the query ending in 1.5,2.5.
                    StringBuilder text = new StringBuilder();
                    LocationContentBinding binding = locationFragment.binding;
                    // A null binding throws through throwUninitialized instead of producing text
                    // without an address.
                    if (binding != null) {
                        text.append((Object)binding.mUserInfoBinding.addressText.getText());
                        text.append(' ');
                        text.append(locationFragment.getResources().getString(R.string.dash));
                        text.append(' ');
                        GpsLocationSource gpsMyLocationProvider = locationFragment.gpsMyLocationProvider;
                        if (gpsMyLocationProvider != null) {
                            text.append(gpsMyLocationProvider.location.getLatitude());
                            text.append(", ");
                            // The provider field is read again before each coordinate. Each read
                            // that finds null throws instead of appending.
                            gpsMyLocationProvider = locationFragment.gpsMyLocationProvider;
                            if (gpsMyLocationProvider != null) {
                                text.append(gpsMyLocationProvider.location.getLongitude());
                                text.append(" \n\n");
                                text.append("https://maps.google.com?q=");
                                gpsMyLocationProvider = locationFragment.gpsMyLocationProvider;
                                if (gpsMyLocationProvider != null) {
                                    text.append(gpsMyLocationProvider.location.getLatitude());
                                    text.append(',');
                                    gpsMyLocationProvider = locationFragment.gpsMyLocationProvider;
                                    if (gpsMyLocationProvider != null) {
                                        text.append(gpsMyLocationProvider.location.getLongitude());
                                        intent.putExtra("android.intent.extra.TEXT", text.toString());
                                        // A detached fragment has no context, so the text is built
                                        // but no chooser opens.
                                        final Context context = locationFragment.getContext();
                                        if (context != null) {
                                            context.startActivity(Intent.createChooser(intent, locationFragment.requireContext().getResources().getString(R.string.share)));
                                        }
                                    } else {
                                        NullChecks.throwUninitialized("gpsMyLocationProvider");
                                        throw null;
                                    }
                                } else {
                                    NullChecks.throwUninitialized("gpsMyLocationProvider");
                                    throw null;
                                }
                            } else {
                                NullChecks.throwUninitialized("gpsMyLocationProvider");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitialized("gpsMyLocationProvider");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                break;
        }
    }
}
