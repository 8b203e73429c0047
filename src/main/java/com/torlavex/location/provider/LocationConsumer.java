/*
 * Every fix updates the page's map values at once, while the slower address lookup runs on one
 * shared background thread. The lookingUp flag gates the lookups: a fix that arrives while one is
 * running still has its values posted but gets no address. The flag is cleared in finally, so a
 * later fix can start a new lookup even after an error.
 */
package com.torlavex.location.provider;

import android.app.Activity;
import android.location.Location;

import com.torlavex.location.model.MapFuncModel;
import com.torlavex.location.retrofit.model.LocationFormattedAddress;
import com.torlavex.location.ui.main.MainViewModel;

import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.location.LocationFragment;
import com.torlavex.location.utils.MessagesKt;

/**
 * Receives the fixes of the location page's GPS provider: each fix's speed, accuracy, altitude and
 * coordinates go to the page's mapFuncLiveData, and the fix is reverse-geocoded off the main thread
 * into addressLiveData (one lookup at a time; fixes arriving meanwhile are not looked up).
 */
public final class LocationConsumer implements IMyLocationConsumer {
    /**
     * Static and single-threaded, so lookups from all consumers run one after another on one
     * thread that lasts for the whole process.
     */
    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor();

    public final LocationFragment fragment;
    private final AtomicBoolean lookingUp = new AtomicBoolean(false);

    public LocationConsumer(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // A null fix is ignored entirely, and the last posted values stay shown.
        if (location == null) {
            return;
        }
        MainViewModel viewModel = fragment.viewModel;
        // Speed, accuracy and altitude are truncated to whole numbers, so a speed of 3.9 m/s is
        // posted as 3.
        viewModel.mapFuncLiveData.postValue(new MapFuncModel((int) location.getSpeed(), (int) location.getAccuracy(),
                (int) location.getAltitude(), location.getLatitude(), location.getLongitude()));
        // compareAndSet lets only the first of two fixes that race here start a lookup.
        if (lookingUp.compareAndSet(false, true)) {
            GEOCODER.execute(() -> {
                try {
                    // Uses the fix captured by this call, so a lookup answers for the point it
                    // started with, even if newer fixes have arrived since.
                    LocationFormattedAddress address = viewModel.geocodingSource.reverseGeocode(location);
                    viewModel.addressLiveData.postValue(address);
                } catch (IOException e) {
                    // No geocoder answer (no network): the address shown stays the last one found,
                    // and the failure is shown as a message.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> MessagesKt.showMessage(activity, e.getMessage()));
                    }
                } finally {
                    lookingUp.set(false);
                }
            });
        }
    }
}
