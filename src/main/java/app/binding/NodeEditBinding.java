/*
 * Binding for the node editing layout: the constructor maps three views, passes the node input and
 * the label text view to the base, and registers itself on the root. Setting the view model and
 * rebinding change no view; executeBindings only clears the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavex.location.R;
import com.torlavex.location.ui.main.MainViewModel;

public class NodeEditBinding extends AbstractNodeEditBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
      // Slot 0 is the scroll view root, slot 1 the label, slot 2 the node input.
      sViewsWithIds.put(R.id.textView, 1);
      sViewsWithIds.put(R.id.etNode, 2);
    }

    public long dirtyFlags = -1L;
    public NodeEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NodeEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the base takes the input before the label.
        super(bindingComponent, root, 0, (EditText) bindings[2], (TextView) bindings[1]);
          ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing the bits is what makes hasPendingBindings return false after a pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is handled; other ids return false.
        if (com.torlavex.location.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
