/*
 * Binds the MapFuncModel inside the view model's mapFuncLiveData to the panel's three value
 * TextViews. The constructor looks up the views, clears their lookup tags and forces a first bind
 * through invalidateAll. After that, setViewModel and each change of the observed LiveData OR a
 * bit into mDirtyFlags and ask for a rebind. executeBindings snapshots and resets those bits,
 * re-points the LiveData observer at the current view model's LiveData, and writes accuracy,
 * altitude and speed as decimal text. Every read and write of mDirtyFlags happens inside
 * synchronized (this).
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

public class LocationInfoBindingImpl extends LocationInfoBinding {

    /**
     * Maps layout ids of views that carry no expression to their bindings slots: llUserInfo 4,
     * speed 5, accuracy 6, altitude 7. Slot 0 is the root, and 1 to 3 are the value TextViews.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Dirty bits: 0x1 is a LiveData change, 0x2 is a view model change and 0x4 is a full rebind.
     * The field starts at -1, all bits, until invalidateAll in the constructor sets exactly 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.llUserInfo, 4);
        sViewsWithIds.put(R.id.speed, 5);
        sViewsWithIds.put(R.id.accuracy, 6);
        sViewsWithIds.put(R.id.altitude, 7);
    }

    public LocationInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LocationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the LiveData at id 0. TextView slots are passed as 2 for
        // accuracy, 3 for altitude and 1 for speed.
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

        // Stores this binding on the root view so it can later be fetched back from the view
        // through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since a full refresh already covers any other pending
            // bit.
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
        switch (localFieldId) {
            case 0:
                // Id 0 is the only local field, the mapFuncLiveData registered during
                // executeBindings.
                return onChangeViewModelMapFuncLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMapFuncLiveData(androidx.lifecycle.MutableLiveData ViewModelMapFuncLiveData, int fieldId) {
        // Any fieldId other than 0 returns false, so no bit is set and no rebind follows.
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
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot-and-reset happens under the lock, so bits added by a concurrent change
            // land after the reset and trigger their own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelMapFuncLiveDataAltitudeJava = null;
        int viewModelMapFuncLiveDataGetAltitude = 0;
        java.lang.String ViewModelMapFuncLiveDataAccuracyJava = null;
        java.lang.String ViewModelMapFuncLiveDataSpeedJava = null;
        MapFuncModel viewModelMapFuncLiveDataValue = null;
        int viewModelMapFuncLiveDataGetAccuracy = 0;
        MainViewModel viewModel = this.viewModel;
        int viewModelMapFuncLiveDataGetSpeed = 0;
        LiveData viewModelMapFuncLiveData = null;

        // All three bits share the same work, so any of them refreshes every text.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.mapFuncLiveData
                viewModelMapFuncLiveData = viewModel.mapFuncLiveData;
            }
            // Keeps the observer attached to whichever LiveData the current view model exposes. A
            // null view model unregisters it.
            updateLiveDataRegistration(0, viewModelMapFuncLiveData);


            if (viewModelMapFuncLiveData != null) {
                // read viewModel.mapFuncLiveData.getValue()
                viewModelMapFuncLiveDataValue = (MapFuncModel) viewModelMapFuncLiveData.getValue();
            }


            // Missing links leave the ints at 0 and the views show "0". An altitude of 350 becomes
            // "350".
            if (viewModelMapFuncLiveDataValue != null) {
                // read viewModel.mapFuncLiveData.getValue().getAltitude()
                viewModelMapFuncLiveDataGetAltitude = viewModelMapFuncLiveDataValue.getAltitude();
                // read viewModel.mapFuncLiveData.getValue().getAccuracy()
                viewModelMapFuncLiveDataGetAccuracy = viewModelMapFuncLiveDataValue.getAccuracy();
                // read viewModel.mapFuncLiveData.getValue().getSpeed()
                viewModelMapFuncLiveDataGetSpeed = viewModelMapFuncLiveDataValue.getSpeed();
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
        // Accepts only the viewModel variable; for any other id it returns false without touching
        // the binding.
        if (com.torlavex.location.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
