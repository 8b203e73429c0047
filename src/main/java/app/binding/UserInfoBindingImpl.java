/*
 * Binds the address sheet: it shows the first formatted address and the map position's coordinates
 * from the view model, switches between the found and not-found blocks, and wires the collapse
 * button. Two LiveData values are observed, the address at local field 0 and the map position at
 * field 1. Their changes and a new view model set dirty bits, and executeBindings recomputes only
 * the groups whose bits are set. Clicks on the collapse button arrive through
 * LocationClickListener at _internalCallbackOnClick, which collapses the bottom sheet behaviour of
 * the tail layout.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.torlavex.location.R;
import com.torlavex.location.geocoding.FormattedAddress;
import com.torlavex.location.model.MapFuncModel;
import com.torlavex.location.retrofit.model.LocationFormattedAddress;
import com.torlavex.location.ui.main.MainViewModel;

import java.util.List;

import adapters.TextBindingAdapter;
import callback.LocationClickListener;
import util.Strings;

public class UserInfoBindingImpl extends UserInfoBinding implements LocationClickListener.ClickListener {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Views without binding tags map to slots 8 to 14. Slots 0 to 7 are tagged views, with
        // slot 0 as the root, for a total of 15.
        sViewIds.put(R.id.foundOrNotBlock, 8);
        sViewIds.put(R.id.leftLocRightButton, 9);
        sViewIds.put(R.id.icCollapse, 10);
        sViewIds.put(R.id.icCurrentCopy, 11);
        sViewIds.put(R.id.icCurrentAddBookmark, 12);
        sViewIds.put(R.id.icCurrentShare, 13);
        sViewIds.put(R.id.rvAlternatives, 14);
    }
    /**
     * The FlexboxLayout from slot 6 is kept here because the base class has no field for it. It
     * shares the found-visibility.
     */
    public final FlexboxLayout tailBlock;
    /**
     * A single listener, created once in the constructor and attached when a full invalidation is
     * bound.
     */
    public final View.OnClickListener mCallback7;

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIds));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes mLayoutTail and slot 4 becomes mLayoutFoundBlock. The slot 8
        // view goes in as the first argument, which the base class does not store.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[8]
            , (ImageButton) bindings[10]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[13]
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mLayoutFoundBlock.setTag(null);
        this.mButtonCollapse.setTag(null);
        this.mLayoutLeft.setTag(null);
        this.mLayoutRight.setTag(null);
        this.mLayoutTail.setTag(null);
        this.tailBlock = (FlexboxLayout) bindings[6];
        this.tailBlock.setTag(null);
        this.mAddressText.setTag(null);
        this.mCoordsText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll requests a rebind, so the listener already exists when
        // executeBindings attaches it. 1 is the source id passed to the callback.
        mCallback7 = new LocationClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 marks a full invalidation. Both masks 0xd and 0xe include it, so both
                // groups recompute.
                mDirtyFlags = 0x8L;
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
            // Bit 2 marks a new view model and is also in both masks 0xd and 0xe. Property id 2 is
            // announced to observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Local id 0 (address) sets bit 0 and id
        // 1 (map position) sets bit 1. Anything else returns false and schedules no rebind.
        switch (localFieldId) {
        case 0 :
            // the address live data changed as a whole
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            // the map position live data changed as a whole
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        MainViewModel viewModel = mViewModel;
        List<FormattedAddress> viewModelAddressLiveDataFormattedAddressList = null;
        boolean hasAddress = false;
        int foundVisibility = 0;
        int notFoundVisibility = 0;
        String coordinatesText = null;
        String addressText = null;

        // 0xd (address, view model, full) drives the address group, and 0xe (map position, view
        // model, full) drives the coordinates group. An address change alone, 0x1, therefore
        // leaves the coordinate text untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<?> viewModelAddressLiveData = null;
                if (viewModel != null) {
                    // read viewModel.addressLiveData
                    viewModelAddressLiveData = viewModel.addressLiveData;
                }
                // Registering on each pass moves the observer to whichever address LiveData the
                // current view model holds, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelAddressLiveData);
                LocationFormattedAddress viewModelAddressLiveDataValue = null;
                if (viewModelAddressLiveData != null) {
                    // read viewModel.addressLiveData.getValue()
                    viewModelAddressLiveDataValue = (LocationFormattedAddress) viewModelAddressLiveData.getValue();
                }
                if (viewModelAddressLiveDataValue != null) {
                    // read viewModel.addressLiveData.getValue().getFormattedAddressList()
                    viewModelAddressLiveDataFormattedAddressList = viewModelAddressLiveDataValue.getFormattedAddressList();
                }
                // A null at any step, whether view model, LiveData, value or list, counts as zero
                // addresses, so hasAddress becomes false.
                hasAddress = (viewModelAddressLiveDataFormattedAddressList != null ? viewModelAddressLiveDataFormattedAddressList.size() : 0) > 0;
                if((dirtyFlags & 0xdL) != 0) {
                    // Bit 0x80 set here is what the address-text block below tests, so the first
                    // address is read only when the list has at least one element.
                    if(hasAddress) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // The found views (left, right and tail block) and the not-found block always take
                // opposite visibilities.
                foundVisibility = hasAddress ? View.VISIBLE : View.GONE;
                notFoundVisibility = hasAddress ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<?> viewModelMapFuncLiveData = null;
                if (viewModel != null) {
                    // read viewModel.mapFuncLiveData
                    viewModelMapFuncLiveData = viewModel.mapFuncLiveData;
                }
                // Local field 1 tracks the map position LiveData, so its changes set bit 1 in
                // onFieldChange.
                updateLiveDataRegistration(1, viewModelMapFuncLiveData);
                MapFuncModel viewModelMapFuncLiveDataValue = null;
                if (viewModelMapFuncLiveData != null) {
                    // read viewModel.mapFuncLiveData.getValue()
                    viewModelMapFuncLiveDataValue = (MapFuncModel) viewModelMapFuncLiveData.getValue();
                }
                double viewModelMapFuncLiveDataValueLongitude = 0.0;
                double viewModelMapFuncLiveDataValueLatitude;
                // Without a position, both coordinates fall back to 0.0.
                if (viewModelMapFuncLiveDataValue != null) {
                    viewModelMapFuncLiveDataValueLongitude = viewModelMapFuncLiveDataValue.getLongitude();
                    viewModelMapFuncLiveDataValueLatitude = viewModelMapFuncLiveDataValue.getLatitude();
                } else {
                    viewModelMapFuncLiveDataValueLatitude = 0.0;
                }
                // The longitude is turned into text separately and joined after the latitude and a
                // comma.
                String longitudeText = String.valueOf(viewModelMapFuncLiveDataValueLongitude);
                // "latitude, longitude"
                coordinatesText = Strings.concat(Strings.concat(String.valueOf(viewModelMapFuncLiveDataValueLatitude), ", "), longitudeText);
            }
        }
        // Reached only on the hasAddress branch, where the list holds at least one element for
        // get(0).
        if ((dirtyFlags & 0x80L) != 0) {
            FormattedAddress viewModelAddressLiveDataFormattedAddressListGet0;
            if (viewModelAddressLiveDataFormattedAddressList != null) {
                viewModelAddressLiveDataFormattedAddressListGet0 = viewModelAddressLiveDataFormattedAddressList.get(0);
            } else {
                viewModelAddressLiveDataFormattedAddressListGet0 = null;
            }
            addressText = String.valueOf(viewModelAddressLiveDataFormattedAddressListGet0 != null ? viewModelAddressLiveDataFormattedAddressListGet0.getDisplay() : null);
        }
        // Without an address the text becomes an empty string. When the address group did not run,
        // addressText is set to null, but the text view is then not updated below.
        if ((dirtyFlags & 0xdL) != 0) {
            if (!hasAddress) {
                addressText = "";
            }
        } else {
            addressText = null;
        }

        // The listener is attached only on a full invalidation, that is after construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mButtonCollapse.setOnClickListener(mCallback7);
        }
        // The visibilities and the address text are applied together, so they always reflect the
        // same hasAddress.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mLayoutLeft.setVisibility(foundVisibility);
            this.mLayoutRight.setVisibility(foundVisibility);
            this.mLayoutFoundBlock.setVisibility(notFoundVisibility);
            this.tailBlock.setVisibility(foundVisibility);
            TextBindingAdapter.setText(this.mAddressText, addressText);
        }
        // The coordinate text is updated only when the map position, the view model or a full
        // invalidation changed.
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(this.mCoordsText, coordinatesText);
        }
    }
    // bit 0 (0x1L): address, bit 1 (0x2L): map position, bit 2 (0x4L): view model, bit 3 (0x8L): full invalidation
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

    /** The bound click of the collapse button: the address sheet this layout is the root of collapses. */
    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // BottomSheetBehavior.from throws IllegalArgumentException if the tail layout is not a
        // child of a CoordinatorLayout carrying a BottomSheetBehavior. sourceId and the view
        // argument are not used.
        com.google.android.material.bottomsheet.BottomSheetBehavior.from(mLayoutTail)
                .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);
    }
}
