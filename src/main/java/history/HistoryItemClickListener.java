/*
 * Forwards a tapped address row's HistoryModel to the handler held by its view holder. Kind 0
 * expects a HistoryAdapter holder and any other kind an AddressAdapter holder. In both cases a
 * holder without a handler makes the click do nothing.
 */
package history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlavex.location.room.model.HistoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemClickListener implements View.OnClickListener {
  public final int kind;
  public final Object holder;
  public final HistoryModel model;

  /**
   * The holder's runtime class must match kind, or the cast in onClick throws ClassCastException.
   */
  public HistoryItemClickListener(
      RecyclerView.ViewHolder holder,
      HistoryModel model,
      int kind
  ) {
    this.kind = kind;
    this.holder = holder;
    this.model = model;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder) this.holder;
        HistoryModel model = this.model;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(model, "$addr");
        HistoryHandler viewModel = holder.viewModel;
        if (viewModel != null) {
          viewModel.onHistoryClick(model);
          return;
        }
        return;
      default:
        AddressAdapter.AddressViewHolder hold = (AddressAdapter.AddressViewHolder) this.holder;
        HistoryModel addr = this.model;
        int defaultValue = AddressAdapter.AddressViewHolder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(hold, "this$0");
        Intrinsics.checkNotNullParameter(addr, "$addr");
        HistoryHandler viewModel2 = hold.viewModel;
        if (viewModel2 != null) {
          viewModel2.onHistoryClick(addr);
          return;
        }
        return;
    }
  }
}
