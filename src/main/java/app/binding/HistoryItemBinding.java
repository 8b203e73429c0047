/*
 * Binds a history list item with time, address and optional node details. setHistory or
 * invalidateAll set dirty bits and schedule a rebind, and executeBindings snapshots and clears
 * them under the lock, reads address, time and node from the model, and shows the details
 * container and icon only when the node text is non-empty. All five views are written in one block
 * whenever bit 0x1 or 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.utils.TimeAgoTextView;

public class HistoryItemBinding extends AbstractHistoryItemBinding {
    /**
     * Maps the details ids to slots 6 and 7, which become the inherited container and details
     * button; slots 1 to 5 are the tagged time, address, details container, node and icon views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
      sViewsWithIds.put(R.id.icDetails, 6);
      sViewsWithIds.put(R.id.icDetailsBtn, 7);
    }
    public final TimeAgoTextView timeAgoText;
    public final TextView addrText;
    /**
     * Separate from the inherited container: this is slot 3, and it is the view whose visibility
     * follows the node.
     */
    public final LinearLayout detailsContainer;
    public final TextView nodeText;
    public final ImageView detailsIcon;

    public long dirtyFlags = -1L;
    public HistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (ImageButton) bindings[7]);
          ((LinearLayout) bindings[0]).setTag(null);
          this.timeAgoText = (TimeAgoTextView) bindings[1];
          this.timeAgoText.setTag(null);
          this.addrText = (TextView) bindings[2];
          this.addrText.setTag(null);
          this.detailsContainer = (LinearLayout) bindings[3];
          this.detailsContainer.setTag(null);
          this.nodeText = (TextView) bindings[4];
          this.nodeText.setTag(null);
          this.detailsIcon = (ImageView) bindings[5];
          this.detailsIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1, which still rebinds because executeBindings
                // tests both bits together.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHistory(HistoryModel history) {
        this.history = history;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setHistory schedules a new pass
            // rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryModel history = this.history;
        String historyAddress = null;
        boolean historyHasNode = false;
        String historyTimeText = null;
        String historyNode = null;
        int historyNodeLength = 0;
        int historyNodeVisibility = 0;
        long historyCurrentTimeMilli = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (history != null) {
                    // read history.address
                    historyAddress = history.getAddress();
                    // read history.currentTimeMilli
                    historyCurrentTimeMilli = history.getCurrentTimeMilli();
                    // read history.node
                    historyNode = history.getNode();
                }


                // With no model the millisecond count stays 0, so the time text becomes "0".
                historyTimeText = String.valueOf(historyCurrentTimeMilli);


                // A null node counts as length 0: null or "" gives GONE, while "N1" has length 2
                // and gives VISIBLE.
                historyNodeLength = (historyNode != null ? historyNode.length() : 0);
            historyHasNode = historyNodeLength > 0;
        if((dirtyFlags & 0x3L) != 0) {
            if(historyHasNode) {
                    // 0x8 records the has-node branch and 0x4 the no-node branch.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // node details are only shown when a node is set
            historyNodeVisibility = (historyHasNode ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.timeAgoText, historyTimeText);
            TextBindingAdapter.setText(this.addrText, historyAddress);
            // The container and the icon share one visibility value, so they appear and disappear
            // together.
            this.detailsContainer.setVisibility(historyNodeVisibility);
            TextBindingAdapter.setText(this.nodeText, historyNode);
            this.detailsIcon.setVisibility(historyNodeVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the history variable id is handled; other ids return false.
        if (com.torlavex.location.BR.history == variableId) {
            setHistory((HistoryModel) variable);
            return true;
        }
        return false;
    }
}
