/*
 * Binds the location screen's root layout, which includes four child layouts, and hands one
 * MainViewModel down to all of them. The constructor maps the views, registers each child as a
 * contained binding and ends with a full invalidation. Setting the view model or invalidating sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock, passes the view model to every child when bit 4 or bit 5 is set, and asks each
 * child to run its pending bindings.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torlavex.location.R;
import com.torlavex.location.ui.main.MainViewModel;

public class LocationContentBindingImpl extends LocationContentBinding {

    /**
     * The view at index 1 (the CoordinatorLayout) holds four includes, whose bindings fill slots 2
     * to 5 of the mapped array. Six slots in total cover the root, the container and the four
     * includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // layouts included into the view at index 1
        sIncludes.layouts[1] = new String[] {"fragment_location_content", "fragment_location_user_info_top", "fragment_location_user_info", "fragment_location_results"};
        sIncludes.indexes[1] = new int[] {2, 3, 4, 5};
        sIncludes.layoutIds[1] = new int[] {R.layout.fragment_location_content, R.layout.fragment_location_user_info_top,
                R.layout.fragment_location_user_info, R.layout.fragment_location_results};
    }

    public LocationContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a six-slot array using sIncludes. The private
        // constructor then casts the slots by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private LocationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sIncludes: slot 2 (fragment_location_content) becomes the map argument and
        // slot 3 (fragment_location_user_info_top) the results argument. Slot 4
        // (fragment_location_user_info) becomes the top-info argument and slot 5
        // (fragment_location_results) the user info argument. The 4 is the local field count.
        super(bindingComponent, root, 4
            , (MapViewBinding) bindings[2]
            , (UserInfoBinding) bindings[5]
            , (LocationInfoBinding) bindings[4]
            , (LocationInfoAltBinding) bindings[3]
            );
        // Registering the children as contained bindings links them to this parent, so their
        // rebinds are driven from here.
        setContainedBinding(this.mContentMap);
        setContainedBinding(this.mUserInfoBinding);
        setContainedBinding(this.mUserInfoTopBinding);
        setContainedBinding(this.mResultsBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        // Tagging the root with this binding lets a later lookup on the root view return this
        // instance instead of binding the layout again.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first bind pass gives the view model to all children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone means full invalidation. executeBindings tests the mask 0x30, so
                // this also hands the view model down again.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, because this parent's flags do not cover their own
        // views.
        mContentMap.invalidateAll();
        mResultsBinding.invalidateAll();
        mUserInfoTopBinding.invalidateAll();
        mUserInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any local bit is set or any of the four children still has
            // work. The checks run in order and return at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mContentMap.hasPendingBindings()) {
            return true;
        }
        if (mResultsBinding.hasPendingBindings()) {
            return true;
        }
        if (mUserInfoTopBinding.hasPendingBindings()) {
            return true;
        }
        if (mUserInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 records a new view model so that executeBindings passes it to the children.
            // notifyPropertyChanged(6) then tells property observers that id 6 changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner has to reach every child so that their LiveData registrations observe with it.
        super.setLifecycleOwner(lifecycleOwner);
        mContentMap.setLifecycleOwner(lifecycleOwner);
        mResultsBinding.setLifecycleOwner(lifecycleOwner);
        mUserInfoTopBinding.setLifecycleOwner(lifecycleOwner);
        mUserInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids 0 to 3 to dirty bits 0x1 to 0x8, but only for fieldId 0, a
        // whole-value change. Any other id or field returns false, so no rebind is scheduled.
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        case 2 :
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        case 3 :
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives during
            // binding sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x10, and 0x10 & 0x30 != 0, so all four
        // children receive the view model. After invalidateAll they are 0x20, with the same
        // result.
        if ((dirtyFlags & 0x30L) != 0) {
            // hand the view model down to the included layouts
            this.mContentMap.setViewModel(viewModel);
            this.mUserInfoBinding.setViewModel(viewModel);
            this.mUserInfoTopBinding.setViewModel(viewModel);
            this.mResultsBinding.setViewModel(viewModel);
        }
        // These calls run on every pass, whatever the flags, so each child flushes its own pending
        // changes inside this pass.
        executeBindingsOn(mContentMap);
        executeBindingsOn(mResultsBinding);
        executeBindingsOn(mUserInfoTopBinding);
        executeBindingsOn(mUserInfoBinding);
    }
    // bits 0-3: included bindings, bit 4 (0x10L): view model, bit 5 (0x20L): full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted. Passing an object of another type makes the
        // cast throw ClassCastException.
        if (com.torlavex.location.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
