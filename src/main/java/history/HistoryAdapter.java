package history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.AbstractHistoryBinding;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * List adapter for history rows. A click on a row or on its details button goes to
 * viewModel.onHistoryClick.
 */
public final class HistoryAdapter extends ListAdapter<HistoryModel, RecyclerView.ViewHolder> {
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
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    // A null entry leaves the holder with its earlier binding and listeners.
    HistoryModel addr = getCurrentList().get(position);
    if (addr != null) {
      viewHolder.binding.setHistory(addr);
      // Listeners are built on every bind so they capture this item; otherwise a recycled holder
      // would report the item it showed before.
      viewHolder.binding.container.setOnClickListener(new HistoryItemClickListener(viewHolder, addr, 0));
      viewHolder.binding.detailsButton.setOnClickListener(new HistoryActionClickListener(viewHolder, addr, 0));
      viewHolder.binding.executePendingBindings();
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
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    int defaultIndex = AbstractHistoryBinding.defaultIndex;
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    AbstractHistoryBinding binding = (AbstractHistoryBinding) DataBindingUtil.inflate(
        inflater, R.layout.row_alternative_addresses, null, false, null
    );
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
    // The handler is copied into each holder at creation. Holders created before viewModel is set
    // keep null and ignore clicks even after it is set.
    HistoryHandler handler = this.viewModel;
    return new HistoryViewHolder(binding, handler);
  }

  /**
   * Keeps the row binding and the handler captured when the holder was created.
   */
  public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final AbstractHistoryBinding binding;
    public final HistoryHandler viewModel;

    public HistoryViewHolder(AbstractHistoryBinding binding, HistoryHandler viewModel) {
      super(binding.getRoot());
      this.binding = binding;
      this.viewModel = viewModel;
    }
  }
}
