/*
 * Shows the nearby places in a RecyclerView list, fed through ListAdapter's diffing.
 * onCreateViewHolder inflates a row and hands it the current handler, so viewModel must be set
 * before rows are made. onBindViewHolder fills the row and hooks both the whole row and its
 * details button to click listeners.
 */
package history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractNearbyAddressBinding;

import com.torlavex.location.R;
import com.torlavex.location.model.NearbyAddressModel;

/**
 * List adapter for the nearby page's places (row_nearby). A click on a place or on its details
 * button goes to viewModel.onNearbyClick.
 */
public final class NearbyAdapter extends ListAdapter<NearbyAddressModel, NearbyAdapter.NearbyViewHolder> {
    public NearbyHandler viewModel;

    public NearbyAdapter() {
        // Places are compared by AddressDiffCallback with type argument 1, unlike the 0 that
        // history rows use.
        super(new AddressDiffCallback(1));
    }

    @Override
    public void onBindViewHolder(NearbyViewHolder holder, int position) {
        NearbyAddressModel addr = getItem(position);
        if (addr != null) {
            holder.binding.setNearbyAddress(addr);
            holder.binding.detailsContainer.setOnClickListener(new FavoriteActionClickListener(holder, addr, 1));
            holder.binding.detailsButton.setOnClickListener(new ShareClickListener(holder, addr, 1));
            // Applies the bindings now, so the row shows the new place before it is measured and
            // drawn.
            holder.binding.executePendingBindings();
        }
    }

    @Override
    public NearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row itself.
        AbstractNearbyAddressBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_nearby, parent, false);
        return new NearbyViewHolder(binding, viewModel);
    }

    /** Keeps the row binding and the handler the adapter had when the holder was made. */
    public static final class NearbyViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final AbstractNearbyAddressBinding binding;
        public final NearbyHandler viewModel;

        public NearbyViewHolder(AbstractNearbyAddressBinding binding, NearbyHandler viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }
}
