/*
 * Binds a history row that shows only an address. The constructor maps four views, keeps the
 * address text and the inherited container and details button, and registers itself on the root.
 * setHistory or invalidateAll mark dirty bits and schedule a rebind, and executeBindings later
 * snapshots and clears those bits under the binding's own lock and writes the model's address into
 * the text view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;

public class HistoryAddressBinding extends AbstractHistoryBinding {
    /**
     * Views found by id land in the slots given here, 2 and 3, which the constructor hands to the
     * base as container and details button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
      sViewsWithIds.put(R.id.icDetails, 2);
      sViewsWithIds.put(R.id.icDetailsBtn, 3);
    }
    public final TextView addrText;

    public long dirtyFlags = -1L;
    public HistoryAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HistoryAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ImageButton) bindings[3]);
          ((LinearLayout) bindings[0]).setTag(null);
          this.addrText = (TextView) bindings[1];
          this.addrText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; both fall under
                // the 0x3 test in executeBindings, so the rebind still happens.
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
            // Copy then clear inside the lock, so a setHistory arriving mid-pass sets fresh bits
            // and causes another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String historyAddress = null;
        HistoryModel history = this.history;

        // With a null model the address stays null and is still passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (history != null) {
                    // read history.address
                    historyAddress = history.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.addrText, historyAddress);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the history variable id is accepted; any other id returns false, and a value that
        // is not a HistoryModel fails the cast.
        if (com.torlavex.location.BR.history == variableId) {
            setHistory((HistoryModel) variable);
            return true;
        }
        return false;
    }
}
