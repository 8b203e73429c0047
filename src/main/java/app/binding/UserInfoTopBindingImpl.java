/*
 * Binds a NestedScrollView layout holding an address text, a coordinate text and three
 * MaterialButtons, and hands these views by position to AbstractMainActionsBinding. It binds no
 * expressions: setViewModel discards its argument, onFieldChange always returns false and
 * executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torlavex.location.R;
import com.torlavex.location.ui.main.MainViewModel;

public class UserInfoTopBindingImpl extends AbstractMainActionsBinding {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // tvAddr and tvKoord take slots 1 and 2 and the three buttons slots 3 to 5. The root at
        // slot 0 gives the six-slot array.
        sViewIds.put(R.id.tvAddr, 1);
        sViewIds.put(R.id.tvKoord, 2);
        sViewIds.put(R.id.icGoAddr, 3);
        sViewIds.put(R.id.icAddFav, 4);
        sViewIds.put(R.id.icCurrentShare, 5);
    }

    public UserInfoTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private UserInfoTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons go first, in the order slot 4 (icAddFav), slot 5 (icCurrentShare), slot 3
        // (icGoAddr), followed by the two texts from slots 1 and 2. This order has to match the
        // parent constructor's parameters.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation. hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 1 (0x2L) marks a full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for viewModel even though the view model is discarded, so callers treat the
        // variable as handled.
        if (com.torlavex.location.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
