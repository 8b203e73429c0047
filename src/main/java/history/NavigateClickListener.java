/*
 * Handles a row or bookmark click according to kind, which is set by the constructor used. An
 * AddressAdapter holder gives kind 0, and the click forwards the entry to the holder's handler. A
 * BookmarkFragment gives kind 1, and the click opens a geo: view of the entry's coordinates and
 * address. Because each constructor fixes kind, the casts in onClick always match what was stored.
 */
package history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.dialogs.BookmarkFragment;
import app.util.ToastUtils;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {
  public final int kind;
  public final HistoryModel model;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        AddressAdapter.AddressViewHolder holder = (AddressAdapter.AddressViewHolder) this.target;
        HistoryModel model = this.model;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(model, "$addr");
        HistoryHandler viewModel = holder.viewModel;
        // No handler means the click is ignored.
        if (viewModel != null) {
          viewModel.onHistoryClick(model);
          return;
        }
        return;
      default:
        HistoryModel model2 = this.model;
        BookmarkFragment fragment = (BookmarkFragment) this.target;
        int defaultValue = BookmarkFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(model2, "$model");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Latitude 1.5, longitude 2.5 and address A give geo:1.5,2.5?q=A. If no app can open it,
        // startActivity throws and the catch shows the noGeoApp toast, provided the fragment is
        // still attached.
        try {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:" + model2.getLatitude() + "," + model2.getLongitude() + "?q=" + model2.getAddress()));
          fragment.startActivity(intent);
          return;
        } catch (Exception e) {
          Context context = fragment.getContext();
          if (context != null) {
            ToastUtils.showToast(context, fragment.getResources().getString(R.string.noGeoApp));
            return;
          }
          return;
        }
    }
  }

  /**
   * Selects the bookmark branch.
   */
  public NavigateClickListener(HistoryModel model, BookmarkFragment target) {
    this.kind = 1;
    this.model = model;
    this.target = target;
  }

  public NavigateClickListener(AddressAdapter.AddressViewHolder target, HistoryModel model) {
    this.kind = 0;
    this.target = target;
    this.model = model;
  }

}
