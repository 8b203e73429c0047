/*
 * Reacts to each new geocoding result by filling the history list and setting the bottom sheet
 * state. For a non-empty address list, entry 0 is saved to the database by launching an
 * AddressHistoryCoroutine in the fragment's lifecycle scope. Every later entry becomes an unsaved
 * HistoryModel that goes to historyAdapter. The sheet state is chosen in either branch and applied
 * once at the end.
 */
package app.location;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torlavex.location.geocoding.FormattedAddress;
import com.torlavex.location.retrofit.model.LocationFormattedAddress;
import com.torlavex.location.room.model.HistoryModel;

import app.coroutines.CoroutineDispatchers;
import continuations.Completion;
import intrinsics.NullChecks;
import launching.CoroutineLauncher;
import scopes.LifecycleScopes;
import util.CollectionErrors;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding.LocationContentBinding;

public final class AddressObserver implements Observer {

    public final LocationFragment fragment;
    public final BottomSheetBehavior bottomSheetBehavior;

    public AddressObserver(LocationFragment fragment, BottomSheetBehavior bottomSheetBehavior) {
        this.fragment = fragment;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onChanged(Object it) {
        LocationFragment fragment = this.fragment;
        BottomSheetBehavior sheetBehavior = this.bottomSheetBehavior;
        LocationFormattedAddress address = (LocationFormattedAddress) it;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        NullChecks.checkParameterNotNull(sheetBehavior, "$bottomSheetBehavior");
        int sheetState;
        // An empty list changes neither the adapter nor the results view and only sets state 4,
        // BottomSheetBehavior.STATE_COLLAPSED.
        if (!address.getFormattedAddressList().isEmpty()) {
            ArrayList historyModels = new ArrayList();
            int index = 0;
            Iterator iterator = address.getFormattedAddressList().iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                // The counter turns negative only after Integer.MAX_VALUE elements, and that case
                // throws.
                int currentIndex = index++;
                if (currentIndex < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }

                FormattedAddress formattedAddress = (FormattedAddress) element;
                // Only entry 0 is persisted and left out of the shown list. For example, three
                // addresses give one insert and a submitted list of two models with ids 1 and 2.
                if (currentIndex == 0) {
                    CoroutineLauncher.launchDefault(LifecycleScopes.scopeOf(fragment), CoroutineDispatchers.background, 0, new AddressHistoryCoroutine(fragment, address, (Completion) null), 2, (Object) null);
                } else {
                    // These models take the list index as id and have no coordinates; they are
                    // shown but never inserted.
                    HistoryModel historyModel = new HistoryModel(currentIndex, ((FormattedAddress) address.getFormattedAddressList().get(currentIndex)).getDisplay(), null, null, null, null, null, Boolean.valueOf(false), Boolean.valueOf(false), System.currentTimeMillis());
                    historyModels.add(historyModel);
                }
            }

            // A single-address result submits an empty list, which clears whatever the adapter
            // showed before.
            fragment.historyAdapter.submitList(historyModels);
            LocationContentBinding binding = fragment.binding;
            if (binding != null) {
                // 0 is View.VISIBLE, and state 3 is STATE_EXPANDED, so the sheet opens on the
                // results.
                binding.mUserInfoBinding.resultsView.setVisibility(0);
                sheetState = 3;
            } else {
                // An unset binding throws before the sheet state is touched.
                NullChecks.throwUninitialized("binding");
                throw null;
            }
        } else {
            sheetState = 4;
        }

        sheetBehavior.setState(sheetState);
    }
}
