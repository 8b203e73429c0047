/*
 * Extends osmdroid's GPS provider so that each new fix is also copied into a public field.
 */
package app.gps;

import android.content.Context;
import android.location.Location;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;

/**
 * The location page's GPS provider: osmdroid's, with the last fix it has taken also readable as the
 * field location (null until the first fix).
 */
public class GpsLocationSource extends GpsMyLocationProvider {
    public Location location;

    public GpsLocationSource(Context context) {
        super(context);
    }

    @Override
    public void onLocationChanged(Location fix) {
        super.onLocationChanged(fix);
        // Runs after super has stored the fix, so getLastKnownLocation returns this update and not
        // the previous one.
        location = getLastKnownLocation();
    }
}
