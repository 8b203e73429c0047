/*
 * The click callback that NearbyAdapter rows call, with the place they show.
 */
package history;

import com.torlavex.location.model.NearbyAddressModel;

/** Told when a nearby place is picked; the page shows the place's dialog. */
public interface NearbyHandler {
    void onNearbyClick(NearbyAddressModel model);
}
