/*
 * Every outcome posts exactly one list to repository.items, so observers always get an answer.
 * That answer is either the reply's data or an empty list after an error status, a missing body or
 * a failed call.
 */
package app.repository;

import android.util.Log;

import com.torlavex.location.model.NearbyAddress;

import core.HistoryRepository;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the places of a reverse-geocoding reply into the repository's items. A failed request or an
 * error reply clears them, so the places of an earlier point are not shown as near the new one.
 */
public final class ReverseGeocodeCallback implements Callback<NearbyAddress> {
    public final HistoryRepository repository;

    public ReverseGeocodeCallback(HistoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<NearbyAddress> call, Response<NearbyAddress> response) {
        final NearbyAddress body = response.body();
        // A 200 whose body or data is null counts as no places, the same as a 404.
        if (response.isSuccessful() && body != null && body.getData() != null) {
            // postValue works off the main thread. If several posts land before it runs, observers
            // see only the last one.
            repository.items.postValue(body.getData());
        } else {
            Log.w("ReverseGeocode", "No places: HTTP " + response.code());
            repository.items.postValue(new ArrayList<>());
        }
    }

    @Override
    public void onFailure(Call<NearbyAddress> call, Throwable t) {
        Log.w("ReverseGeocode", "Request failed", t);
        repository.items.postValue(new ArrayList<>());
    }
}
