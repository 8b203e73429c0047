/*
 * Writes the first formatted address of a geocoding result into the history table as a coroutine
 * body, which AddressObserver launches on its background dispatcher. create builds a fresh
 * instance with the same fragment and address bound to a new completion, and invoke chains create
 * and invokeSuspend with a Unit input. The body has no suspension point, so it runs straight
 * through once started.
 */
package app.location;

import com.torlavex.location.geocoding.FormattedAddress;
import com.torlavex.location.retrofit.model.LocationFormattedAddress;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import continuations.Completion;
import functions.TwoArgFunction;
import intrinsics.NullChecks;
import results.ResultChecks;
import suspending.DebugMetadataInfo;
import suspending.SuspendingLambda;
import units.UnitValue;

@DebugMetadataInfo(
        c = "com.torlavex.location.ui.main.ui.location.LocationFragment$setUpUI$1$1$1",
        f = "LocationFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AddressHistoryCoroutine extends SuspendingLambda implements TwoArgFunction {

    public final LocationFragment fragment;
    public final LocationFormattedAddress address;

    public AddressHistoryCoroutine(LocationFragment fragment, LocationFormattedAddress address, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new AddressHistoryCoroutine(this.fragment, this.address, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AddressHistoryCoroutine) this.create(scope, (Completion) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure, before anything is read from the fragment.
        ResultChecks.throwOnFailure(result);
        MainViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // get(0) requires a non-empty formattedAddressList; AddressObserver launches this only
            // after checking that. The row gets id 0L, entry 0's display text, the requested
            // latitude and longitude, both Boolean fields false and the current time in
            // milliseconds.
            viewModel.historyRepository.historyDao.insert(new HistoryModel(0L, ((FormattedAddress) this.address.getFormattedAddressList().get(0)).getDisplay(), new Double(this.address.getRequestedLocation().getLatitude()), new Double(this.address.getRequestedLocation().getLongitude()), null, null, null, Boolean.valueOf(false), Boolean.valueOf(false), System.currentTimeMillis()));
            return UnitValue.INSTANCE;
        } else {
            // An unset viewModel throws here, so nothing is inserted.
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
    }
}
