/*
 * Keeps only the application context, so holding this object never keeps an activity alive.
 */
package data;

import android.content.Context;

/** The device's location side: holds the application context its sources are made from. */
public final class LocationRepository {
    public final Context context;

    public LocationRepository(Context context) {
        this.context = context.getApplicationContext();
    }
}
