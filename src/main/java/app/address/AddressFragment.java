/*
 * Exposes the nearby page's view model and an abstract refresh to listeners, so they can act on
 * the page through this base type alone.
 */
package app.address;

import androidx.fragment.app.Fragment;

import com.torlavex.location.ui.main.MainViewModel;

/**
 * The nearby page as its listeners see it (app.nearby.NearbyFragment is the page): its view model,
 * and a new request for the places around the newest history point.
 */
public abstract class AddressFragment extends Fragment {
    public MainViewModel viewModel;

    public abstract void refreshLocation();
}
