package history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.AbstractHistoryItemBinding;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter for favorite rows. The row and its details button both forward the item to
 * viewModel.onHistoryClick.
 */
public final class FavoriteAdapter extends ListAdapter {
    public HistoryHandler viewModel;

    public FavoriteAdapter() {
        // Type 0 makes the callback compare HistoryModel items.
        super(new AddressDiffCallback(0));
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
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        HistoryModel addr = (HistoryModel) getItem(position);
        // A null entry leaves the holder with whatever it was bound to before.
        if (addr != null) {
            viewHolder.binding.setHistory(addr);
            // New listeners on every bind keep a recycled holder from reporting its previous item.
            viewHolder.binding.container.setOnClickListener(new FavoriteActionClickListener(viewHolder, addr, 0));
            viewHolder.binding.detailsButton.setOnClickListener(new ShareClickListener(viewHolder, addr, 0));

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
        int defaultIndex = AbstractHistoryItemBinding.defaultIndex;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        AbstractHistoryItemBinding binding = (AbstractHistoryItemBinding) DataBindingUtil.inflate(inflater, R.layout.row_favorite, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // Each holder keeps the handler present at creation; setting viewModel later does not
        // reach holders already made.
        HistoryHandler handler = this.viewModel;
        return new FavoriteViewHolder(binding, handler);
    }

    /**
     * Holds the favorite row binding and the handler captured at creation.
     */
    public static final class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public final AbstractHistoryItemBinding binding;
        public final HistoryHandler viewModel;

        public FavoriteViewHolder(AbstractHistoryItemBinding binding, HistoryHandler viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }
}
