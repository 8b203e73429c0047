/*
 * Abstract binding base for a history row with status icons, holding the row container and details
 * button; HistoryFavBinding stores the model and rebinds its views in setHistory.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlavex.location.room.model.HistoryModel;

public abstract class AbstractHistoryFavBinding extends ViewDataBinding {
    /**
     * Read by the subclass on each rebind; a null value there hides all three status icons.
     */
    public HistoryModel history;
    public final LinearLayout container;
    public final ImageButton detailsButton;
    public AbstractHistoryFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ImageButton detailsButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.detailsButton = detailsButton;
    }
    public static final int defaultIndex = 0;
    public abstract void setHistory(HistoryModel history);
}
