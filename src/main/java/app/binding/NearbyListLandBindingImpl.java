/*
 * Binds this layout's views to the size of the view model's bookmarkListLiveData list.
 * setViewModel and LiveData changes set dirty bits and request a rebind. executeBindings copies
 * the bits, registers the LiveData again at local field 0, reads the size of its current list and
 * derives three visibilities. A non-empty list shows the top layout and both buttons and removes
 * the bottom layout. An empty or null list shows only the bottom layout, and the buttons turn
 * INVISIBLE, so they keep their space.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import java.util.List;

public class NearbyListLandBindingImpl extends NearbyListLandBinding {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // The toolbar, title and RecyclerView map to slots 5 to 7. Slots 1 to 4 are the tagged
        // buttons and layouts and slot 0 the root, giving an array size of 8.
        sViewIds.put(R.id.toolbar, 5);
        sViewIds.put(R.id.tvTitle, 6);
        sViewIds.put(R.id.rvNearbyList, 7);
    }

    public NearbyListLandBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private NearbyListLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the back field takes slot 2 and the forward field slot 1. Both receive the same
        // visibility in executeBindings, so the order only matters to code that uses the fields
        // directly.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            );
        // The bound views carry binding tags from the layout, and these are cleared once the views
        // are mapped.
        this.mButtonBack.setTag(null);
        this.mButtonForward.setTag(null);
        this.mLayoutBottom.setTag(null);
        this.mLayoutTop.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full invalidation.
                mDirtyFlags = 0x4L;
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
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 records a new view model, so executeBindings reads its bookmark LiveData
            // afresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) of the LiveData at local id 0 sets bit 0 and
        // returns true to schedule a rebind.
        switch (localFieldId) {
        case 0 :
            // the bookmark list live data changed as a whole
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<HistoryModel> viewModelBookmarkListLiveDataGetValue = null;
        MainViewModel viewModel = mViewModel;
        LiveData<List<HistoryModel>> viewModelBookmarkListLiveData = null;
        int buttonsVisibility = 0;
        int layoutTopVisibility = 0;
        int layoutBottomVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBookmarkListLiveDataGetValueSize = 0;
        Integer viewModelBookmarkListLiveDataGetValueSize = null;
        boolean viewModelBookmarkListLiveDataGetValueSizeInt0 = false;

        // 0x7 covers all three input bits, so any change recomputes every visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bookmarkListLiveData
                    viewModelBookmarkListLiveData = viewModel.bookmarkListLiveData;
                }
                // Registering on each pass moves the observer to the current LiveData. A null view
                // model leaves it null, which drops the earlier observer.
                updateLiveDataRegistration(0, viewModelBookmarkListLiveData);


                if (viewModelBookmarkListLiveData != null) {
                    // read viewModel.bookmarkListLiveData.getValue()
                    viewModelBookmarkListLiveDataGetValue = viewModelBookmarkListLiveData.getValue();
                }


                if (viewModelBookmarkListLiveDataGetValue != null) {
                    // read viewModel.bookmarkListLiveData.getValue().size()
                    viewModelBookmarkListLiveDataGetValueSize = viewModelBookmarkListLiveDataGetValue.size();
                }
            // safeUnbox turns a null Integer into 0, so a missing view model, LiveData or list
            // counts as empty. Example: a list of 0 items gives 0 > 0, which is false, so the
            // bottom layout is VISIBLE and the top layout GONE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelBookmarkListLiveDataGetValueSize = ViewDataBinding.safeUnbox(viewModelBookmarkListLiveDataGetValueSize);
            viewModelBookmarkListLiveDataGetValueSizeInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelBookmarkListLiveDataGetValueSize) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBookmarkListLiveDataGetValueSizeInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // size > 0 ? View.VISIBLE : View.GONE
            layoutTopVisibility = viewModelBookmarkListLiveDataGetValueSizeInt0 ? View.VISIBLE : View.GONE;
            // size > 0 ? View.VISIBLE : View.INVISIBLE
            buttonsVisibility = viewModelBookmarkListLiveDataGetValueSizeInt0 ? View.VISIBLE : View.INVISIBLE;
            // size > 0 ? View.GONE : View.VISIBLE
            layoutBottomVisibility = viewModelBookmarkListLiveDataGetValueSizeInt0 ? View.GONE : View.VISIBLE;
        }
        // Views are updated only when an input bit was set. A pass without changes leaves them as
        // they are.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mButtonBack.setVisibility(buttonsVisibility);
            this.mButtonForward.setVisibility(buttonsVisibility);
            this.mLayoutTop.setVisibility(layoutTopVisibility);
            this.mLayoutBottom.setVisibility(layoutBottomVisibility);
        }
    }
    // bit 0 (0x1L): bookmark list, bit 1 (0x2L): view model, bit 2 (0x4L): full invalidation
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
