/*
 * Abstract binding base for a nearby-address row: it keeps the location text, details container,
 * details button and walking text handed in by the subclass, and NearbyAddressBinding stores the
 * model and writes the texts through setNearbyAddress and its rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlavex.location.model.NearbyAddressModel;

public abstract class AbstractNearbyAddressBinding extends ViewDataBinding {
    /**
     * Assigned before each rebind and may be null, in which case the subclass binds zero distance
     * and zero coordinates.
     */
    public NearbyAddressModel nearbyAddress;
    public final TextView locationText;
    public final LinearLayout detailsContainer;
    public final ImageButton detailsButton;
    public final TextView walkingText;
    public AbstractNearbyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView locationText, LinearLayout detailsContainer, ImageButton detailsButton,
        LinearLayout icDistance, LinearLayout icDistanceWalking, ImageView imageView,
        TextView walkingText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.locationText = locationText;
      this.detailsContainer = detailsContainer;
      this.detailsButton = detailsButton;
      this.walkingText = walkingText;
    }
    public static final int defaultIndex = 0;
    public abstract void setNearbyAddress(NearbyAddressModel nearbyAddress);
}
