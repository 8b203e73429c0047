/*
 * Abstract binding holder for the nearby list screen. It keeps the refresh button, the empty-state
 * and list-container layouts, the RecyclerView and the view model that a subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlavex.location.ui.main.MainViewModel;

public abstract class NearbyListBinding2 extends ViewDataBinding {
    public final ImageButton refreshButton;

    public final LinearLayout emptyState;

    public final LinearLayout listContainer;

    public final RecyclerView nearbyList;

    public MainViewModel viewModel;


    public static final int DEFAULT_INDEX = 0;

    /**
     * The argument order follows the subclass's bindings slots: refreshButton 5, emptyState 2,
     * listContainer 1, nearbyList 6, toolbar 3, tvTitle 4.
     */
    public NearbyListBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton refreshButton, LinearLayout emptyState, LinearLayout listContainer, RecyclerView nearbyList, LinearLayout toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshButton = refreshButton;
        this.emptyState = emptyState;
        this.listContainer = listContainer;
        this.nearbyList = nearbyList;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
