/*
 * Moves the map to the current fix when run. If getActivity returns null because the page is
 * detached, nothing happens.
 */
package com.torlavex.location.map;

import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;

import app.location.LocationFragment;

/**
 * Run once the location overlay has its first fix (osmdroid runs it on a thread of its own): the
 * map moves to the fix, on the main thread.
 */
public final class FirstFixRunnable implements Runnable {
    public final IMapController mapController;
    public final LocationFragment fragment;
    public final int mode;

    public FirstFixRunnable(IMapController mapController, LocationFragment fragment, int mode) {
        this.mapController = mapController;
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // The fix is read when the posted block runs, not when the runnable started, so it
                // is the newest one. A null fix means there is no fix yet, and the map stays where
                // it is.
                Location fix = fragment.gpsMyLocationProvider.getLastKnownLocation();
                if (fix != null) {
                    mapController.animateTo(new GeoPoint(fix));
                }
            });
        }
    }
}
