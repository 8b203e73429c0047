package history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlavex.location.room.model.HistoryModel;

import g4.e_2;

/**
 * kind picks the holder type: 0 expects a HistoryViewHolder and any other value an
 * AddressViewHolder. A mismatched kind fails with ClassCastException only when clicked.
 */
public final class HistoryItemClickListener implements View.OnClickListener {
  public final int kind;
  public final Object holder;
  public final HistoryModel model;

  public HistoryItemClickListener(
      RecyclerView.b0_2 holder,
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
        e_2.i(holder, "this$0");
        e_2.i(model, "$addr");
        HistoryHandler viewModel = holder.viewModel;
        // A holder created while the adapter had no handler ignores clicks.
        if (viewModel != null) {
          viewModel.onHistoryClick(model);
          return;
        }
        return;
      default:
        AddressAdapter.AddressViewHolder hold = (AddressAdapter.AddressViewHolder) this.holder;
        HistoryModel addr = this.model;
        int defaultValue = AddressAdapter.AddressViewHolder.DEFAULT_VALUE;
        e_2.i(hold, "this$0");
        e_2.i(addr, "$addr");
        HistoryHandler viewModel2 = hold.viewModel;
        if (viewModel2 != null) {
          viewModel2.onHistoryClick(addr);
          return;
        }
        return;
    }
  }
}
