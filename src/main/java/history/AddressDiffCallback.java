/*
 * Tells a ListAdapter's DiffUtil whether two list entries match. Entries are treated as history
 * rows when type is 0 and as nearby-address rows for any other type. Both the identity check and
 * the content check rely only on the model's own equality.
 */
package history;

import androidx.recyclerview.widget.DiffUtil;

import com.torlavex.location.model.NearbyAddressModel;
import com.torlavex.location.room.model.HistoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class AddressDiffCallback extends DiffUtil.ItemCallback {
  /**
   * Set once per adapter. Every item DiffUtil passes in must be of the class this value selects,
   * or the casts below throw ClassCastException.
   */
  public final int type;

  public AddressDiffCallback(int type) {
    super();
    this.type = type;
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    switch (type) {
      case 0:
        HistoryModel oldModel = (HistoryModel) oldItem;
        HistoryModel newModel = (HistoryModel) newItem;
        // If the model's equality covers its fields, an edited entry counts as a different item,
        // so DiffUtil removes and reinserts it instead of rebinding it in place.
        return Intrinsics.areEqual(oldModel, newModel);
      default:
        NearbyAddressModel oldAddr = (NearbyAddressModel) oldItem;
        NearbyAddressModel newAddr = (NearbyAddressModel) newItem;
        return Intrinsics.areEqual(oldAddr, newAddr);
    }
  }

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    switch (type) {
      case 0:
        HistoryModel oldAddr = (HistoryModel) oldItem;
        HistoryModel newAddr = (HistoryModel) newItem;
        return Intrinsics.areEqual(oldAddr, newAddr);
      default:
        NearbyAddressModel oldAddr2 = (NearbyAddressModel) oldItem;
        NearbyAddressModel newAddr2 = (NearbyAddressModel) newItem;
        return Intrinsics.areEqual(oldAddr2, newAddr2);
    }
  }
}
