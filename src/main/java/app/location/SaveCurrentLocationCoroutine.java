/*
 * Saves the device's current location as a history row, as a coroutine body that the fragment
 * launches. The display text comes from the locationText view, and the coordinates come from the
 * GPS provider's last known location. create rebuilds the instance with a new completion, and
 * invoke runs the body at once with a Unit input.
 */
package app.location;

import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import app.binding.LocationContentBinding;

import continuations.Completion;
import functions.TwoArgFunction;
import intrinsics.NullChecks;
import results.ResultChecks;
import suspending.DebugMetadataInfo;
import suspending.SuspendingLambda;
import units.UnitValue;

@DebugMetadataInfo(
        c = "com.torlavex.location.ui.main.ui.location.LocationFragment$setUpUI$7$2",
        f = "LocationFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveCurrentLocationCoroutine extends SuspendingLambda implements TwoArgFunction {
    public final LocationFragment fragment;

    public SaveCurrentLocationCoroutine(LocationFragment fragment, Completion completion) {
        super(2, (Completion) completion);
        this.fragment = fragment;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new SaveCurrentLocationCoroutine(this.fragment, (Completion) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SaveCurrentLocationCoroutine) this.create(scope, (Completion) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        LocationFragment fragment = this.fragment;
        MainViewModel viewModel = fragment.viewModel;
        // The checks run in the order viewModel, binding, provider; the first unset one throws and
        // nothing is inserted.
        if (viewModel == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        LocationContentBinding binding = fragment.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The stored text is whatever the location text view shows at that moment, not a fresh
        // lookup.
        String display = binding.mUserInfoBinding.locationText.getText().toString();
        if (fragment.gpsMyLocationProvider == null) {
            NullChecks.throwUninitialized("gpsMyLocationProvider");
            throw null;
        }
        // Latitude and longitude come from two separate getLastKnownLocation calls.
        Double latitude = new Double(fragment.gpsMyLocationProvider.getLastKnownLocation().getLatitude());
        if (fragment.gpsMyLocationProvider == null) {
            NullChecks.throwUninitialized("gpsMyLocationProvider");
            throw null;
        }
        Double longitude = new Double(fragment.gpsMyLocationProvider.getLastKnownLocation().getLongitude());
        // Compared with the row AddressHistoryCoroutine writes, this one sets the fifth field to
        // true and the second-to-last Boolean to true. Id 0L and the current time are the same.
        viewModel.historyRepository.historyDao.insert(new HistoryModel(0L, display, latitude, longitude, Boolean.valueOf(true), null, null, Boolean.valueOf(false), Boolean.valueOf(true), System.currentTimeMillis()));
        return UnitValue.INSTANCE;
    }
}
