package history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v_2;

import app.binding.AbstractHistoryBinding;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;

import g4.e_2;

/**
 * List adapter for history rows. A click on a row or on its details button goes to
 * viewModel.onHistoryClick.
 */
public final class HistoryAdapter extends v_2 {
  public HistoryHandler viewModel;

  public HistoryAdapter() {
    super(new HistoryDiffCallback());
  }

  /**
   * Called by RecyclerView to display the data at the specified position.
   *
   * @param holder   The ViewHolder which should be updated to represent the contents of the item at
   *                 <code>position</code> in the data set.
   * @param position The position of the item within the adapter's data set.
   */
  @Override
  public void f(RecyclerView.b0_2 holder, int position) {
    HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
    e_2.i(viewHolder, "holder");
    // A null entry leaves the holder with its earlier binding and listeners.
    HistoryModel addr = d.f.get(position);
    if (addr != null) {
      viewHolder.binding.setHistory(addr);
      // Listeners are built on every bind so they capture this item; otherwise a recycled holder
      // would report the item it showed before.
      viewHolder.binding.container.setOnClickListener(new HistoryItemClickListener(viewHolder, addr, 0));
      viewHolder.binding.detailsButton.setOnClickListener(new HistoryActionClickListener(viewHolder, addr, 0));
      viewHolder.binding.e();
    }
  }

  /**
   * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
   *
   * @param parent   The ViewGroup into which the new View will be added after it is bound to an
   *                 adapter position.
   * @param viewType The view type of the new View.
   * @return A new ViewHolder that holds a View of the given view type.
   */
  @Override
  public RecyclerView.b0_2 g(ViewGroup parent, int viewType) {
    e_2.i(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    int defaultIndex = AbstractHistoryBinding.defaultIndex;
    androidx.databinding.d_2 defaultComponent = androidx.databinding.f_2.a;
    AbstractHistoryBinding binding = (AbstractHistoryBinding) ViewDataBinding.g(
        inflater, R.layout.row_alternative_addresses, null, false, null
    );
    e_2.h(binding, "inflate(inflater)");
    // The handler is copied into each holder at creation. Holders created before viewModel is set
    // keep null and ignore clicks even after it is set.
    HistoryHandler handler = this.viewModel;
    return new HistoryViewHolder(binding, handler);
  }

  /**
   * Keeps the row binding and the handler captured when the holder was created.
   */
  public static final class HistoryViewHolder extends RecyclerView.b0_2 {
    public final AbstractHistoryBinding binding;
    public final HistoryHandler viewModel;

    public HistoryViewHolder(AbstractHistoryBinding binding, HistoryHandler viewModel) {
      super(binding.e);
      this.binding = binding;
      this.viewModel = viewModel;
    }
  }
}
