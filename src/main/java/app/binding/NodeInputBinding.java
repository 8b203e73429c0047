/*
 * Binding for a node input layout: the constructor maps two views, passes the AppCompatEditText to
 * the base and registers itself on the root. Setting the view model writes nothing, and
 * executeBindings only clears the dirty bits that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavex.location.R;
import com.torlavex.location.ui.main.MainViewModel;

public class NodeInputBinding extends AbstractNodeInputBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
      // Slot 1 is the node input found by id; slot 0 is the scroll view root, matching the array
      // size of 2 in the constructor.
      sViewsWithIds.put(R.id.etNode, 1);
    }

    public long dirtyFlags = -1L;
    public NodeInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[1]);
          ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves hasPendingBindings true until the next executeBindings.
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
        // Only the viewModel id is handled; any other id returns false.
        if (com.torlavex.location.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
