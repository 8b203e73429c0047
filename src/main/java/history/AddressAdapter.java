/*
 * Shows history rows in a RecyclerView list. updateItems hands a new list to ListAdapter, which
 * diffs it against the shown one off the main thread and updates only the rows that changed.
 * onCreateViewHolder inflates a row and gives it the current handler, and onBindViewHolder fills
 * the row and hooks its two click targets. Set viewModel before rows are made, since holders keep
 * the handler they were given.
 */
package history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractHistoryFavBinding;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;

import java.util.List;

/**
 * List adapter for the history page's rows (row_history). A click on a row or on its details
 * button goes to viewModel.onHistoryClick.
 */
public final class AddressAdapter extends ListAdapter<HistoryModel, AddressAdapter.AddressViewHolder> {
    public HistoryHandler viewModel;

    public AddressAdapter() {
        // Rows are compared by AddressDiffCallback with type argument 0, the same one
        // HistoryDiffCallback uses.
        super(new AddressDiffCallback(0));
    }

    /** Shows the given rows in place of the current ones. */
    public void updateItems(List<HistoryModel> items) {
        // Passing the list that is already shown does nothing; pass a new list object for changes
        // to appear.
        submitList(items);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        HistoryModel addr = getItem(position);
        if (addr != null) {
            holder.binding.setHistory(addr);
            holder.binding.container.setOnClickListener(new HistoryItemClickListener(holder, addr, 1));
            holder.binding.detailsButton.setOnClickListener(new NavigateClickListener(holder, addr));
            // Applies the bindings now, so the row holds its new values before it is measured and
            // drawn.
            holder.binding.executePendingBindings();
        }
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row itself.
        AbstractHistoryFavBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_history, parent, false);
        return new AddressViewHolder(binding, viewModel);
    }

    /** Keeps the row binding and the handler the adapter had when the holder was made. */
    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final AbstractHistoryFavBinding binding;
        public final HistoryHandler viewModel;

        public AddressViewHolder(AbstractHistoryFavBinding binding, HistoryHandler viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }
}
