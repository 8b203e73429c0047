/*
 * Binds the nearby-list layout and shows or hides its views according to whether the view model's
 * list has entries. setViewModel and LiveData changes set dirty bits and request a rebind.
 * executeBindings copies the bits, registers the view model's LiveData again at local field 0,
 * reads the size of its current list and derives three visibilities. A non-empty list shows the
 * top layout and both buttons and removes the bottom layout. An empty or null list shows only the
 * bottom layout, and the buttons become INVISIBLE, so they keep their space.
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

public class NearbyListBindingImpl extends NearbyListBinding {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // The toolbar, title and RecyclerView map to slots 5 to 7. Slots 1 to 4 hold the tagged
        // buttons and layouts and slot 0 the root, giving an array size of 8.
        sViewIds.put(R.id.toolbar, 5);
        sViewIds.put(R.id.tvTitle, 6);
        sViewIds.put(R.id.rvNearbyList, 7);
    }

    public NearbyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private NearbyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single LiveData that executeBindings registers at
        // id 0.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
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
            // Bit 1 records a new view model, so executeBindings reads its LiveData afresh.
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
            // the history list live data changed as a whole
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
        List<HistoryModel> viewModelHistoryListLiveDataGetValue = null;
        MainViewModel viewModel = mViewModel;
        LiveData<List<HistoryModel>> viewModelHistoryListLiveData = null;
        int buttonsVisibility = 0;
        int layoutTopVisibility = 0;
        int layoutBottomVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHistoryListLiveDataGetValueSize = 0;
        Integer viewModelHistoryListLiveDataGetValueSize = null;
        boolean viewModelHistoryListLiveDataGetValueSizeInt0 = false;

        // 0x7 covers all three input bits, so any change recomputes every visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, and registering null at id 0 drops
                // any earlier observer.
                if (viewModel != null) {
                    // read viewModel.favoriteHistoryListLiveData (fragment_bookmark lists the favourites)
                    viewModelHistoryListLiveData = viewModel.favoriteHistoryListLiveData;
                }
                // Registering on every pass means that a new view model or LiveData gets observed
                // and the old one is released.
                updateLiveDataRegistration(0, viewModelHistoryListLiveData);


                if (viewModelHistoryListLiveData != null) {
                    // read viewModel.historyListLiveData.getValue()
                    viewModelHistoryListLiveDataGetValue = viewModelHistoryListLiveData.getValue();
                }


                if (viewModelHistoryListLiveDataGetValue != null) {
                    // read viewModel.historyListLiveData.getValue().size()
                    viewModelHistoryListLiveDataGetValueSize = viewModelHistoryListLiveDataGetValue.size();
                }
            // safeUnbox turns a null Integer into 0, so a null view model, LiveData or list all
            // count as empty. Example: a list of 3 gives 3 > 0, which is true, so the top layout
            // is VISIBLE and the bottom layout GONE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelHistoryListLiveDataGetValueSize = ViewDataBinding.safeUnbox(viewModelHistoryListLiveDataGetValueSize);
            viewModelHistoryListLiveDataGetValueSizeInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelHistoryListLiveDataGetValueSize) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHistoryListLiveDataGetValueSizeInt0) {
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
            layoutTopVisibility = viewModelHistoryListLiveDataGetValueSizeInt0 ? View.VISIBLE : View.GONE;
            // size > 0 ? View.VISIBLE : View.INVISIBLE
            buttonsVisibility = viewModelHistoryListLiveDataGetValueSizeInt0 ? View.VISIBLE : View.INVISIBLE;
            // size > 0 ? View.GONE : View.VISIBLE
            layoutBottomVisibility = viewModelHistoryListLiveDataGetValueSizeInt0 ? View.GONE : View.VISIBLE;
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
    // bit 0 (0x1L): history list, bit 1 (0x2L): view model, bit 2 (0x4L): full invalidation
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
