/*
 * Binding for the main controls layout: the constructor maps seven views, passes the three buttons
 * and three text views to the base, and registers itself on the root. executeBindings only clears
 * the dirty bits, so no model value is written to the views by this binding.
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

public class MainControlsBinding extends AbstractMainControlsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
      // These ids fix the slots: text views at 1 to 3, go at 4, add-node at 5, share at 6; slot 0
      // is the scroll view root.
      sViewsWithIds.put(R.id.tvAddr, 1);
      sViewsWithIds.put(R.id.tvKoord, 2);
      sViewsWithIds.put(R.id.tvNode, 3);
      sViewsWithIds.put(R.id.icGoAddr, 4);
      sViewsWithIds.put(R.id.icAddNode, 5);
      sViewsWithIds.put(R.id.icCurrentShare, 6);
    }

    public long dirtyFlags = -1L;
    public MainControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MainControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters: 5 becomes addNodeButton, 6
        // shareButton, 4 goButton, then 1, 2 and 3 become the address, koord and node text.
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[6], (MaterialButton) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
          ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
        if (com.torlavex.location.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
