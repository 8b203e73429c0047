/*
 * Abstract binding base for a history row: it keeps the row container and details button passed in
 * by the subclass, and leaves storing the model and rebinding to setHistory.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlavex.location.room.model.HistoryModel;

public abstract class AbstractHistoryBinding extends ViewDataBinding {
    /**
     * Assigned by setHistory before each rebind; may be null.
     */
    public HistoryModel history;
    public final LinearLayout container;
    public final ImageButton detailsButton;
    public AbstractHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ImageButton detailsButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.detailsButton = detailsButton;
    }
    public static final int defaultIndex = 0;
    public abstract void setHistory(HistoryModel history);
}
