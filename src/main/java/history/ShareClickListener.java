/*
 * Dispatches a click by kind. Kinds 0 and 1 hand a favourite or nearby row's model to its holder's
 * handler. Kind 2, and any other kind, open a share chooser whose text carries a name or address,
 * both coordinates and a map link. Kind 2 shares a HistoryModel's address from a HistoryFragment;
 * the fallback shares a NearbyAddressModel's name from a NearbyFragment. The casts follow kind, so
 * a mismatched target or model throws on the first click.
 */
package history;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.location.ui.HistoryFragment;
import app.nearby.NearbyFragment;

import com.torlavex.location.R;
import com.torlavex.location.model.NearbyAddressModel;
import com.torlavex.location.room.model.HistoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object model;

  /**
   * target and model are stored untyped; their classes are checked only by the casts in onClick.
   */
  public ShareClickListener(Object target, Object model, int kind) {
    this.kind = kind;
    this.target = target;
    this.model = model;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        FavoriteAdapter.FavoriteViewHolder holder = (FavoriteAdapter.FavoriteViewHolder) this.target;
        HistoryModel model = (HistoryModel) this.model;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(model, "$addr");
        HistoryHandler viewModel = holder.viewModel;
        // Without a handler the click is dropped.
        if (viewModel != null) {
          viewModel.onHistoryClick(model);
          return;
        }
        return;
      case 1:
        NearbyAdapter.NearbyViewHolder holder2 = (NearbyAdapter.NearbyViewHolder) this.target;
        NearbyAddressModel model2 = (NearbyAddressModel) this.model;
        int defaultValue = NearbyAdapter.NearbyViewHolder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(holder2, "this$0");
        Intrinsics.checkNotNullParameter(model2, "$addr");
        NearbyHandler viewModel2 = holder2.viewModel;
        if (viewModel2 != null) {
          viewModel2.onNearbyClick(model2);
          return;
        }
        return;
      case 2:
        HistoryFragment fragment = (HistoryFragment) this.target;
        HistoryModel model3 = (HistoryModel) this.model;
        int items = HistoryFragment.historyItems;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(model3, "$model");
        // ACTION_SEND with text/plain lets any app that accepts plain text receive the share; the
        // subject is the app name.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", fragment.requireContext().getResources().getString(R.string.app_name));
        // For address A at latitude 1.5 and longitude 2.5, the text reads A, the dash string,
        // "1.5, 2.5", a blank line, then a map query ending in q=1.5,2.5.
        intent.putExtra("android.intent.extra.TEXT", model3.getAddress() + " " + fragment.getResources().getString(R.string.dash) + " " + model3.getLatitude() + ", " + model3.getLongitude() + " \n\nhttps://maps.google.com?q=" + model3.getLatitude() + "," + model3.getLongitude());
        Context context = fragment.getContext();
        // A detached fragment has no context, so nothing is shared.
        if (context != null) {
          context.startActivity(Intent.createChooser(intent, fragment.requireContext().getResources().getString(R.string.share)));
          return;
        }
        return;
      default:
        NearbyFragment nearbyFragment = (NearbyFragment) this.target;
        NearbyAddressModel address = (NearbyAddressModel) this.model;
        int nearbyDefault = NearbyFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(nearbyFragment, "this$0");
        Intrinsics.checkNotNullParameter(address, "$model");
        Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.setType("text/plain");
        intent2.putExtra("android.intent.extra.SUBJECT", nearbyFragment.requireContext().getResources().getString(R.string.app_name));
        // Same layout as the history text, but led by the place name.
        intent2.putExtra("android.intent.extra.TEXT", address.getName() + " " + nearbyFragment.getResources().getString(R.string.dash) + " " + address.getLatitude() + ", " + address.getLongitude() + " \n\nhttps://maps.google.com?q=" + address.getLatitude() + "," + address.getLongitude());
        Context context2 = nearbyFragment.getContext();
        if (context2 != null) {
          context2.startActivity(Intent.createChooser(intent2, nearbyFragment.requireContext().getResources().getString(R.string.share)));
          return;
        }
        return;
    }
  }
}
