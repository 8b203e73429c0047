package data;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.torlavex.location.geocoding.FormattedAddress;
import com.torlavex.location.retrofit.model.LocationFormattedAddress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reverse-geocodes a fix with the platform's Geocoder. */
public final class GeocodingSource {
    public static final int MAX_RESULTS = 5;
    public final Context context;

    public GeocodingSource(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The fix with its addresses, best first; each address is its lines joined by ", ". */
    @SuppressWarnings("deprecation")
    public LocationFormattedAddress reverseGeocode(Location location) throws IOException {
        final List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS);
        final List<FormattedAddress> formatted = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                final StringBuilder display = new StringBuilder();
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
}
