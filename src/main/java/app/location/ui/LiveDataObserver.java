/*
 * LiveData observer shared by two fragments, chosen by an action code. Code 0 takes a list and
 * pushes it into the HistoryFragment's adapter and items field. Any other code takes one
 * HistoryModel and, when it has both coordinates, starts an asynchronous reverse-geocoding request
 * through the view model's repository.
 */
package app.location.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import app.address.AddressFragment;
import app.repository.ReverseGeocodeCallback;
import app.util.NullChecks;

import core.HistoryRepository;

import java.util.List;

public final class LiveDataObserver implements Observer {
    public LiveDataObserver(Fragment owner, int observerType) {
        this.owner = owner;
        this.action = observerType;
    }

    public final Object owner;
    public final int action;

    @Override
    public final void onChanged(Object next) {
        switch (action) {
            case 0:
                final HistoryFragment jfragment = (HistoryFragment)owner;
                final List list = (List)next;
                NullChecks.checkParameterNotNull(jfragment, "this$0");
                // A null list fails here, before the adapter is touched.
                NullChecks.checkValueNotNull(list, "it");
                // An empty list clears the adapter and items, so deleted rows are neither shown nor
                // exported.
                {
                    // The adapter and the items field get the same list, so what is shown and what
                    // is exported stay in step.
                    jfragment.adapter.updateItems(list);
                    jfragment.items = list;
                }
                break;
            default:
                AddressFragment addressHistoryFragment = (AddressFragment)owner;
                final HistoryModel item = (HistoryModel) next;
                NullChecks.checkParameterNotNull(addressHistoryFragment, "this$0");
                // A null item, or one missing either coordinate, is ignored without a request.
                if (item != null && item.getLatitude() != null && item.getLongitude() != null) {
                    final MainViewModel viewModel = addressHistoryFragment.viewModel;
                    // A view model that was never set throws through throwUninitialized.
                    if (viewModel != null) {
                        HistoryRepository repository = viewModel.historyRepository;
                        Double latitude = item.getLatitude();
                        NullChecks.checkNotNull(latitude);
                        double doubleValue = latitude.doubleValue();
                        Double longitude = item.getLongitude();
                        NullChecks.checkNotNull(longitude);
                        double longitudeValue = longitude.doubleValue();
                        // The query is "latitude,longitude" in Double's string form, for example
                        // 1.5,2.5. enqueue returns at once, and ReverseGeocodeCallback handles the
                        // reply in the repository.
                        repository.api.fetch("https://api.positionstack.com/v1/reverse?access_key=YOUR_POSITIONSTACK_ACCESS_KEY&query="
                                + doubleValue + "," + longitudeValue).enqueue(new ReverseGeocodeCallback(repository));
                    } else {
                        NullChecks.throwUninitialized("viewModel");
                        throw null;
                    }
                }
                break;
        }
    }
}
