/*
 * Fills the location panel's accuracy, altitude and speed TextViews from the MapFuncModel held in
 * the view model's mapFuncLiveData. The constructor pulls the views out of the inflated layout and
 * then calls invalidateAll. Three things set a bit in mDirtyFlags and request a rebind:
 * setViewModel, a change to the observed LiveData, and invalidateAll. executeBindings later takes
 * and clears those bits, re-registers the LiveData observer and writes the three numbers as text.
 * mDirtyFlags is shared between these callers and is only touched under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.torlavex.location.R;
import com.torlavex.location.model.MapFuncModel;
import com.torlavex.location.ui.main.MainViewModel;

import adapters.TextBindingAdapter;

public class LocationInfoAltBindingImpl extends LocationInfoAltBinding {

    /**
     * Views with no binding expression, mapped from layout id to slot in the bindings array:
     * llUserInfo 4, speed 5, accuracy 6, altitude 7. Slots 0 to 3 hold the root and the three
     * value TextViews.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-change bits: 0x1 means the observed LiveData changed, 0x2 means a new view model was
     * set, and 0x4 means a full refresh. The field starts with every bit set, and the
     * constructor's invalidateAll replaces that with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.llUserInfo, 4);
        sViewsWithIds.put(R.id.speed, 5);
        sViewsWithIds.put(R.id.accuracy, 6);
        sViewsWithIds.put(R.id.altitude, 7);
    }

    public LocationInfoAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root, the three value TextViews and the four id-only views listed
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LocationInfoAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed LiveData in slot 0. Slot order matters
        // here: slot 2 is accuracy, 3 is altitude and 1 is speed.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.root.setTag(null);
        accuracyValue.setTag(null);
        altitudeValue.setTag(null);
        speedValue.setTag(null);

        // Tagging the root with this instance lets DataBindingUtil.getBinding find the binding
        // from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because a full refresh makes any narrower
            // pending bit redundant.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings with
        // updateLiveDataRegistration(0, ...). Any other id is not observed here and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMapFuncLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMapFuncLiveData(androidx.lifecycle.MutableLiveData ViewModelMapFuncLiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; any other id leaves the flags
        // alone and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // binding sets fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelMapFuncLiveDataAltitudeJava = null;
        java.lang.String ViewModelMapFuncLiveDataAccuracyJava = null;
        java.lang.String ViewModelMapFuncLiveDataSpeedJava = null;
        int viewModelMapFuncLiveDataGetAltitude = 0;
        int viewModelMapFuncLiveDataGetAccuracy = 0;
        MapFuncModel viewModelMapFuncLiveDataValue = null;
        MainViewModel viewModel = this.viewModel;
        LiveData viewModelMapFuncLiveData = null;
        int viewModelMapFuncLiveDataGetSpeed = 0;

        // Mask 0x7 covers all three bits, so any pending change recomputes all three texts.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.mapFuncLiveData
                viewModelMapFuncLiveData = viewModel.mapFuncLiveData;
            }
            // Re-points observer slot 0 at the current LiveData. When the view model is null this
            // passes null, which drops any earlier observation.
            updateLiveDataRegistration(0, viewModelMapFuncLiveData);


            if (viewModelMapFuncLiveData != null) {
                // read viewModel.mapFuncLiveData.getValue()
                viewModelMapFuncLiveDataValue = (MapFuncModel) viewModelMapFuncLiveData.getValue();
            }


            // With no view model, LiveData or value, the three ints stay 0 and each TextView shows
            // "0". A speed of 12 becomes "12".
            if (viewModelMapFuncLiveDataValue != null) {
                // read viewModel.mapFuncLiveData.getValue().getSpeed()
                viewModelMapFuncLiveDataGetSpeed = viewModelMapFuncLiveDataValue.getSpeed();
                // read viewModel.mapFuncLiveData.getValue().getAltitude()
                viewModelMapFuncLiveDataGetAltitude = viewModelMapFuncLiveDataValue.getAltitude();
                // read viewModel.mapFuncLiveData.getValue().getAccuracy()
                viewModelMapFuncLiveDataGetAccuracy = viewModelMapFuncLiveDataValue.getAccuracy();
            }
            // read ("" + viewModel.mapFuncLiveData.getValue().getAltitude())
            ViewModelMapFuncLiveDataAltitudeJava = ("" + viewModelMapFuncLiveDataGetAltitude);
            // read ("" + viewModel.mapFuncLiveData.getValue().getAccuracy())
            ViewModelMapFuncLiveDataAccuracyJava = ("" + viewModelMapFuncLiveDataGetAccuracy);
            // read ("" + viewModel.mapFuncLiveData.getValue().getSpeed())
            ViewModelMapFuncLiveDataSpeedJava = ("" + viewModelMapFuncLiveDataGetSpeed);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapter.setText(this.accuracyValue, ViewModelMapFuncLiveDataAccuracyJava);
            TextBindingAdapter.setText(this.altitudeValue, ViewModelMapFuncLiveDataAltitudeJava);
            TextBindingAdapter.setText(this.speedValue, ViewModelMapFuncLiveDataSpeedJava);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable belongs to this layout. Returning true tells the caller the
        // variable was taken; false means the id is unknown here.
        if (com.torlavex.location.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
