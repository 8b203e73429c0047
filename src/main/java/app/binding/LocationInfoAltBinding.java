/*
 * Abstract data-binding holder for the location info panel. It keeps the panel's root layout, the
 * user-info row and the three value TextViews for accuracy, altitude and speed, along with the
 * view model that a subclass binds into them. The subclass supplies the views from its layout and
 * implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torlavex.location.ui.main.MainViewModel;

public abstract class LocationInfoAltBinding extends ViewDataBinding {

    public final TextView accuracyValue;

    public final TextView altitudeValue;

    public final ConstraintLayout root;

    public final LinearLayout llUserInfo;

    public final TextView speedValue;

    /** The panel and its row of values, as the location page names them. */
    public final ConstraintLayout container;

    public final LinearLayout button;

    /**
     * Written by the subclass's setViewModel; it stays null until that call.
     */
    public MainViewModel viewModel;

    public LocationInfoAltBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout accuracy, LinearLayout altitude, ConstraintLayout root, LinearLayout llUserInfo, LinearLayout speed, TextView accuracyValue, TextView altitudeValue, TextView speedValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.llUserInfo = llUserInfo;
        this.accuracyValue = accuracyValue;
        this.altitudeValue = altitudeValue;
        this.speedValue = speedValue;
        // container and button hold the same objects as root and llUserInfo, so either name
        // reaches the same view.
        this.container = root;
        this.button = llUserInfo;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
