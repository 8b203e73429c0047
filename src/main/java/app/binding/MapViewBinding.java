/*
 * Abstract binding for a layout that holds one osmdroid MapView, exposed under two field names
 * that both refer to that same view. Subclasses supply setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlavex.location.ui.main.MainViewModel;

import org.osmdroid.views.MapView;

public abstract class MapViewBinding extends ViewDataBinding {

        public final MapView mMapView;
    /** The map, as the location page names it. */
    public final MapView map;
    public MapViewBinding(Object bindingComponent, View root, int localeFieldCount
        , MapView mapView) {

        super(bindingComponent, root, localeFieldCount);
        this.mMapView = mapView;
        this.map = mapView;

    }
    public abstract void setViewModel(MainViewModel viewModel);

}
