/*
 * Abstract binding base for a history list item, holding the item container and details button;
 * HistoryItemBinding fills in the model and the remaining views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlavex.location.room.model.HistoryModel;

public abstract class AbstractHistoryItemBinding extends ViewDataBinding {
    /**
     * Set by setHistory and read on the next rebind; a null model leaves the node details hidden.
     */
    public HistoryModel history;
    public final LinearLayout container;
    public final ImageButton detailsButton;
    public AbstractHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ImageButton detailsButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.detailsButton = detailsButton;
    }
    public static final int defaultIndex = 0;
    public abstract void setHistory(HistoryModel history);
}
