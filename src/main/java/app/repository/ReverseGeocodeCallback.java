package app.repository;

import android.util.Log;

import com.torlavex.location.model.NearbyAddress;

import core.HistoryRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Puts the places of a reverse-geocoding reply into the repository's items. */
public final class ReverseGeocodeCallback implements Callback<NearbyAddress> {
    public final HistoryRepository repository;

    public ReverseGeocodeCallback(HistoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<NearbyAddress> call, Response<NearbyAddress> response) {
        final NearbyAddress body = response.body();
        if (response.isSuccessful() && body != null && body.getData() != null) {
            repository.items.postValue(body.getData());
        } else {
            Log.w("ReverseGeocode", "No places: HTTP " + response.code());
        }
    }

    @Override
    public void onFailure(Call<NearbyAddress> call, Throwable t) {
        Log.w("ReverseGeocode", "Request failed", t);
    }
}
