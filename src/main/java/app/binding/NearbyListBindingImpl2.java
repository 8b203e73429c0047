/*
 * Shows either the nearby list container or the empty-state layout, depending on whether the view
 * model's historyRepository.items LiveData holds a non-empty list. invalidateAll, setViewModel and
 * changes to the observed items LiveData each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits and walks from viewModel to historyRepository to items. It
 * re-registers the observer on that LiveData and sets the two layouts to opposite visibilities.
 * The dirty bits are shared state guarded by the instance lock.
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
import com.torlavex.location.ui.main.MainViewModel;

import java.util.List;

import core.HistoryRepository;

public class NearbyListBindingImpl2 extends NearbyListBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 means the items LiveData changed, 0x2 means a view model was set, and 0x4 means a
     * full refresh. The field starts with all bits set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Id-only views and their slots: toolbar 3, tvTitle 4, icRefresh 5, rvNearbyList 6. Slots
        // 0 to 2 are the root LinearLayout, listContainer and emptyState.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.icRefresh, 5);
        sViewsWithIds.put(R.id.rvNearbyList, 6);
    }

    public NearbyListBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NearbyListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageButton) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
        );
        this.emptyState.setTag(null);
        this.listContainer.setTag(null);
        ((LinearLayout) bindings[0])
                .setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
                // Local field 0 is the items LiveData registered in executeBindings; other ids are
                // not observed.
                return onChangeViewModelHistoryRepositoryItems((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHistoryRepositoryItems(androidx.lifecycle.MutableLiveData ViewModelHistoryRepositoryItems, int fieldId) {
        // Only fieldId 0 sets the LiveData bit and returns true.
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
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under the lock keeps a change that arrives during binding from
            // being lost; it sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelHistoryRepositoryItemsValue = null;
        int emptyStateVisibility = 0;
        int listContainerVisibility = 0;
        LiveData viewModelHistoryRepositoryItems = null;
        HistoryRepository viewModelHistoryRepository = null;
        MainViewModel viewModel = this.viewModel;
        boolean viewModelHistoryRepositoryItemsNotEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null view model, repository or items LiveData leaves the list null, which counts
            // as size 0 and so as empty.
            if (viewModel != null) {
                // read viewModel.historyRepository
                viewModelHistoryRepository = viewModel.historyRepository;
            }


            if (viewModelHistoryRepository != null) {
                // read viewModel.historyRepository.items
                viewModelHistoryRepositoryItems = viewModelHistoryRepository.items;
            }
            // Moves observer slot 0 to the current items LiveData; passing null drops the
            // observation.
            updateLiveDataRegistration(0, viewModelHistoryRepositoryItems);


            if (viewModelHistoryRepositoryItems != null) {
                // read viewModel.historyRepository.items.getValue()
                viewModelHistoryRepositoryItemsValue = (List) viewModelHistoryRepositoryItems.getValue();
            }


            // read viewModel.historyRepository.items.getValue().size() > 0
            viewModelHistoryRepositoryItemsNotEmpty = (viewModelHistoryRepositoryItemsValue != null ? viewModelHistoryRepositoryItemsValue.size() : 0) > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelHistoryRepositoryItemsNotEmpty) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }

            // read viewModel.historyRepository.items.getValue().size() > 0 ? VISIBLE : GONE
            listContainerVisibility = viewModelHistoryRepositoryItemsNotEmpty ? View.VISIBLE : View.GONE;

            // read viewModel.historyRepository.items.getValue().size() > 0 ? GONE : VISIBLE
            emptyStateVisibility = viewModelHistoryRepositoryItemsNotEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The two layouts always get opposite visibility. Three items make the list VISIBLE
            // and the empty state GONE; an empty or missing list does the reverse.
            this.emptyState.setVisibility(emptyStateVisibility);
            this.listContainer.setVisibility(listContainerVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable is known to this layout. Any other id returns false and
        // changes nothing.
        if (com.torlavex.location.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
