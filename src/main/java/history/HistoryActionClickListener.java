/*
 * Runs one of five click actions chosen by kind. Kind 0 forwards a history row to its holder's
 * handler. Kind 1 shares a bookmark's address together with its coordinates and a map link. Kinds
 * 2 and 3, and any other kind, open a geo: view intent for a history, location or nearby entry.
 * The map branches catch any failure from startActivity and show a toast instead. In the fallback
 * branch the roles swap: target must hold the NearbyAddressModel and model the NearbyFragment.
 */
package history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.location.LocationFragment;
import app.location.ui.HistoryFragment;
import app.nearby.NearbyFragment;
import app.ui.dialogs.BookmarkFragment;
import app.util.ToastUtils;

import com.torlavex.location.R;
import com.torlavex.location.model.NearbyAddressModel;
import com.torlavex.location.room.model.HistoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object model;

  /**
   * Stores the fragment as target and the history entry as model, which is what kinds 1 to 3
   * expect; it differs from the general constructor only in parameter order.
   */
  public HistoryActionClickListener(HistoryModel model, Fragment target, int kind) {
    this.kind = kind;
    this.model = model;
    this.target = target;
  }

  public HistoryActionClickListener(Object target, Object model, int kind) {
    this.kind = kind;
    this.target = target;
    this.model = model;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder) this.target;
        HistoryModel model = (HistoryModel) this.model;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(model, "$addr");
        HistoryHandler viewModel = holder.viewModel;
        // A holder without a handler drops the click.
        if (viewModel != null) {
          viewModel.onHistoryClick(model);
          return;
        }
        return;
      case 1:
        BookmarkFragment fragment = (BookmarkFragment) this.target;
        HistoryModel model2 = (HistoryModel) this.model;
        int defaultValue = BookmarkFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(model2, "$model");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", fragment.requireContext().getResources().getString(R.string.app_name));
        // For address A at latitude 1.5 and longitude 2.5, the text is A, a space, the dash
        // string, a space, then "1.5, 2.5", a blank line and a map query ending in q=1.5,2.5. The
        // values are joined exactly as they are, with no URL encoding.
        intent.putExtra("android.intent.extra.TEXT", model2.getAddress() + " " + fragment.getResources().getString(R.string.dash) + " " + model2.getLatitude() + ", " + model2.getLongitude() + " \n\nhttps://maps.google.com?q=" + model2.getLatitude() + "," + model2.getLongitude());
        Context context = fragment.getContext();
        // No context means the fragment is detached, so no chooser is shown.
        if (context != null) {
          context.startActivity(Intent.createChooser(intent, fragment.requireContext().getResources().getString(R.string.share)));
          return;
        }
        return;
      case 2:
        HistoryModel model3 = (HistoryModel) this.model;
        HistoryFragment fragment2 = (HistoryFragment) this.target;
        int items = HistoryFragment.historyItems;

        Intrinsics.checkNotNullParameter(model3, "$model");
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        try {
          // Builds geo:lat,lng?q=address, so latitude 1.5, longitude 2.5 and address A give
          // geo:1.5,2.5?q=A. startActivity throws when no installed app handles the URI, and
          // control passes to the catch below.
          fragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("geo:" + model3.getLatitude() + "," + model3.getLongitude() + "?q=" + model3.getAddress())));
          return;
        } catch (Exception e) {
          Context context2 = fragment2.getContext();
          if (context2 != null) {
            ToastUtils.showToast(context2, fragment2.getResources().getString(R.string.noGeoApp));
            return;
          }
          return;
        }
      case 3:
        HistoryModel model4 = (HistoryModel) this.model;
        LocationFragment locationFragment = (LocationFragment) this.target;
        int defaultState = LocationFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(model4, "$model");
        Intrinsics.checkNotNullParameter(locationFragment, "this$0");
        try {
          // Builds the same geo: query as the history branch, started from the location screen.
          locationFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("geo:" + model4.getLatitude() + "," + model4.getLongitude() + "?q=" + model4.getAddress())));
          return;
        } catch (Exception e) {
          Context context3 = locationFragment.getContext();
          if (context3 != null) {
            ToastUtils.showToast(context3, locationFragment.getResources().getString(R.string.noGeoApp));
            return;
          }
          return;
        }
      default:
        // The roles are reversed here: target is cast to the address and model to the fragment, so
        // callers must pass them in that order.
        NearbyAddressModel address = (NearbyAddressModel) this.target;
        NearbyFragment nearbyFragment = (NearbyFragment) this.model;
        int nearbyDefault = NearbyFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(address, "$model");
        Intrinsics.checkNotNullParameter(nearbyFragment, "this$0");
        try {
          // Queries by the place's name instead of a street address.
          nearbyFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("geo:" + address.getLatitude() + "," + address.getLongitude() + "?q=" + address.getName())));
          return;
        } catch (Exception e) {
          Context context4 = nearbyFragment.getContext();
          if (context4 != null) {
            ToastUtils.showToast(context4, nearbyFragment.getResources().getString(R.string.noGeoApp));
            return;
          }
          return;
        }
    }
  }
}
