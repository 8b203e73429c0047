/*
 * Binding for the main scroll layout: the constructor maps four views, passes the share button, go
 * button and address text to the base, and registers itself on the root so it can be found again
 * from the view. Its rebind only clears the dirty bits and writes nothing to the views.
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

public class MainScrollBinding extends AbstractMainButtonsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
      // Slot 0 is the scroll view root; these three ids take slots 1 to 3.
      sViewsWithIds.put(R.id.tvAddr, 1);
      sViewsWithIds.put(R.id.icGoAddr, 2);
      sViewsWithIds.put(R.id.icCurrentShare, 3);
    }

    public long dirtyFlags = -1L;
    public MainScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MainScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 3 (share) comes first, then 2 (go), then 1
        // (address text).
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (MaterialButton) bindings[2], (TextView) bindings[1]);
          ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Makes hasPendingBindings report true until the next executeBindings clears it.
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
    public void setViewModel(MainViewModel ViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; other ids return false.
        if (com.torlavex.location.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
