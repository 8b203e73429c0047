/*
 * Turns a location fix into readable addresses with Android's Geocoder. On API 33 and newer it
 * uses the listener form of the lookup, and on older levels the blocking call. Either way each
 * address's lines are then joined into one string. Both paths block the calling thread, so callers
 * run them off the main thread, and lookup failures reach them as IOException.
 */
package data;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.torlavex.location.geocoding.FormattedAddress;
import com.torlavex.location.retrofit.model.LocationFormattedAddress;

import android.os.Build;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Reverse-geocodes a fix with the platform's Geocoder. */
public final class GeocodingSource {
    public static final int MAX_RESULTS = 5;
    public final Context context;
    /** The platform geocoder, one for the app. */
    public final Geocoder geocoder;

    public GeocodingSource(Context context) {
        // Only the application context is kept, so this object never holds on to an activity.
        this.context = context.getApplicationContext();
        this.geocoder = new Geocoder(this.context);
    }

    /** The fix with its addresses, best first; each address is its lines joined by ", ". */
    @SuppressWarnings("deprecation")
    public LocationFormattedAddress reverseGeocode(Location location) throws IOException {
        // On API 33 and newer, lookUp waits for the listener form; older levels use the
        // synchronous form, which may throw IOException.
        final List<Address> addresses = Build.VERSION.SDK_INT >= 33 ? lookUp(location)
                : geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS);
        final List<FormattedAddress> formatted = new ArrayList<>();
        // A null result gives an empty address list, but the fix is still returned.
        if (addresses != null) {
            for (Address address : addresses) {
                final StringBuilder display = new StringBuilder();
                // getMaxAddressLineIndex is -1 when an address has no lines, so the loop is
                // skipped and the text is empty; lines "A" and "B" give "A, B".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i > 0) {
                        display.append(", ");
                    }
                    display.append(address.getAddressLine(i));
                }
                formatted.add(new FormattedAddress(display.toString()));
            }
        }
        return new LocationFormattedAddress(location, formatted);
    }

    /** The lookup in its API 33 form, waited for on the calling thread; its error is an IOException. */
    @androidx.annotation.RequiresApi(33)
    private List<Address> lookUp(Location location) throws IOException {
        // Anonymous listeners can only capture effectively final locals, so the result and the
        // error travel in a list and a one-slot array.
        final List<List<Address>> found = new ArrayList<>();
        final String[] error = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                found.add(addresses);
                done.countDown();
            }

            @Override
            public void onError(String message) {
                error[0] = message == null ? "Geocoder failed" : message;
                done.countDown();
            }
        });
        try {
            // Blocks for up to 30 seconds; a successful await makes the callback's writes to found
            // and error visible here.
            if (!done.await(30, TimeUnit.SECONDS)) {
                throw new IOException("Geocoder timed out");
            }
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        if (error[0] != null) {
            throw new IOException(error[0]);
        }
        return found.get(0);
    }
}
