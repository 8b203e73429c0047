package history;

import androidx.recyclerview.widget.q_2;

import com.torlavex.location.model.NearbyAddressModel;
import com.torlavex.location.room.model.HistoryModel;

/**
 * type 0 treats items as HistoryModel and any other value as NearbyAddressModel; items of the
 * wrong type fail with ClassCastException.
 */
public final class AddressDiffCallback extends q_2.e_2 {
  public final int type;

  public AddressDiffCallback(int type) {
    super();
    this.type = type;
  }

  @Override
  public boolean a(Object oldItem, Object newItem) {
    switch (type) {
      case 0:
        HistoryModel oldModel = (HistoryModel) oldItem;
        HistoryModel newModel = (HistoryModel) newItem;
        return g4.e_2.a(oldModel, newModel);
      default:
        NearbyAddressModel oldAddr = (NearbyAddressModel) oldItem;
        NearbyAddressModel newAddr = (NearbyAddressModel) newItem;
        return g4.e_2.a(oldAddr, newAddr);
    }
  }

  @Override
  public boolean b(Object oldItem, Object newItem) {
    switch (type) {
      case 0:
        HistoryModel oldAddr = (HistoryModel) oldItem;
        HistoryModel newAddr = (HistoryModel) newItem;
        return g4.e_2.a(oldAddr, newAddr);
      default:
        NearbyAddressModel oldAddr2 = (NearbyAddressModel) oldItem;
        NearbyAddressModel newAddr2 = (NearbyAddressModel) newItem;
        return g4.e_2.a(oldAddr2, newAddr2);
    }
  }
}
