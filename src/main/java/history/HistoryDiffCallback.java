/*
 * A raw-typed DiffUtil callback that hands both checks to an AddressDiffCallback, so history rows
 * compare exactly as in AddressAdapter.
 */
package history;

import androidx.recyclerview.widget.DiffUtil;

/** Compares history rows: {@link AddressDiffCallback} of type 0. */
public final class HistoryDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Made once per callback and reused for every comparison.
     */
    private final AddressDiffCallback callback = new AddressDiffCallback(0);

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return callback.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return callback.areContentsTheSame(oldItem, newItem);
    }
}
