/*
 * Binds a nearby-address row: the constructor maps eleven views, passes location text, details
 * container, details button and walking text to the base, and keeps name, coordinate and distance
 * texts itself. setNearbyAddress or invalidateAll set dirty bits and schedule a rebind;
 * executeBindings snapshots and clears them under the lock, reads name, county, region, distance
 * and coordinates from the model, builds the display strings and writes all four texts together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.torlavex.location.R;
import com.torlavex.location.model.NearbyAddressModel;
import util.Strings;

public class NearbyAddressBinding extends AbstractNearbyAddressBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
      // These ids take slots 5 to 10; slots 1 to 4 are the tagged name, location, coordinate and
      // distance views, and slot 0 is the root.
      sViewsWithIds.put(R.id.icDistance, 5);
      sViewsWithIds.put(R.id.icDistanceWalking, 6);
      sViewsWithIds.put(R.id.imageView, 7);
      sViewsWithIds.put(R.id.walkingDistance, 8);
      sViewsWithIds.put(R.id.icDetails, 9);
      sViewsWithIds.put(R.id.icDetailsBtn, 10);
    }
    public final TextView nameText;
    public final TextView coordText;
    public final TextView distanceText;

    public long dirtyFlags = -1L;
    public NearbyAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private NearbyAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes locationText and slot 8 walkingText, while 9 and 10 become the details
        // container and button, matching the id map.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[9], (ImageButton) bindings[10], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (ImageView) bindings[7], (TextView) bindings[8]);
          // The location text was stored by the base, so its tag is cleared through the inherited
          // field.
          this.locationText.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          this.nameText = (TextView) bindings[1];
          this.nameText.setTag(null);
          this.coordText = (TextView) bindings[3];
          this.coordText.setTag(null);
          this.distanceText = (TextView) bindings[4];
          this.distanceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 drops a pending 0x1, but both bits fall under the 0x3 test, so the
                // pass still rebinds everything.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNearbyAddress(NearbyAddressModel nearbyAddress) {
        this.nearbyAddress = nearbyAddress;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a model set during binding raises new bits and
            // gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NearbyAddressModel nearbyAddress = this.nearbyAddress;
        String nearbyAddressLocation = null;
        String nearbyAddressName = null;
        String nearbyAddressCoord = null;
        String nearbyAddressDistanceText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                String nearbyAddressRegion = null;
                String nearbyAddressCounty = null;
                // Primitive defaults: with a null model, distance and coordinates stay 0.0, giving
                // "0.0" and "0.0, 0.0".
                double nearbyAddressDistance = 0.0;
                double nearbyAddressLatitude = 0.0;
                double nearbyAddressLongitude = 0.0;

                if (nearbyAddress != null) {
                    // read nearbyAddress.name
                    nearbyAddressName = nearbyAddress.getName();
                    // read nearbyAddress.region
                    nearbyAddressRegion = nearbyAddress.getRegion();
                    // read nearbyAddress.distance
                    nearbyAddressDistance = nearbyAddress.getDistance();
                    // read nearbyAddress.latitude
                    nearbyAddressLatitude = nearbyAddress.getLatitude();
                    // read nearbyAddress.longitude
                    nearbyAddressLongitude = nearbyAddress.getLongitude();
                    // read nearbyAddress.county
                    nearbyAddressCounty = nearbyAddress.getCounty();
                }


                // String.valueOf prints the double as it is, e.g. 1.25 becomes "1.25"; no units or
                // rounding are added.
                nearbyAddressDistanceText = String.valueOf(nearbyAddressDistance);
            // Latitude 52.5 and longitude 13.4 give "52.5, " here and "52.5, 13.4" once the
            // longitude is appended below.
            String nearbyAddressLatitudeText = nearbyAddressLatitude + ", ";
            // The region is joined onto this county-plus-separator result by a second
            // Strings.concat call; how null parts come out depends on that helper.
            String nearbyAddressCountyText = Strings.concat(nearbyAddressCounty, ", ");


                // "latitude, longitude"
                nearbyAddressCoord = nearbyAddressLatitudeText + nearbyAddressLongitude;


                // "county, region"
                nearbyAddressLocation = Strings.concat(nearbyAddressCountyText, nearbyAddressRegion);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written only when bit 0x1 or 0x2 was set; all four texts refresh together.
            TextBindingAdapter.setText(this.locationText, nearbyAddressLocation);
            TextBindingAdapter.setText(this.nameText, nearbyAddressName);
            TextBindingAdapter.setText(this.coordText, nearbyAddressCoord);
            TextBindingAdapter.setText(this.distanceText, nearbyAddressDistanceText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.torlavex.location.BR.nearbyAddress == variableId) {
            setNearbyAddress((NearbyAddressModel) variable);
            return true;
        }
        return false;
    }
}
