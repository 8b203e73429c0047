/*
 * Shows the places around the selected history point as a list sorted by distance, and opens a
 * dialog for each place. The repository's items LiveData feeds the adapter through nearestFirst.
 * The page hands itself to the adapter, so a row tap reaches onNearbyClick. onCreateView must run
 * before onViewCreated, because the binding and view model it sets are used there.
 */
package app.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AbstractMainActionsBinding;
import app.binding.NearbyListBinding2;
import app.location.ui.FragmentClickListener;
import app.location.ui.LiveDataObserver;
import app.ui.dialogs.DismissOnlyClickListener;

import com.torlavex.location.R;
import com.torlavex.location.model.NearbyAddressModel;
import com.torlavex.location.ui.main.MainViewModel;

import dialog.AlertBuilder;

import history.FavoriteActionClickListener;
import history.HistoryActionClickListener;
import history.NearbyAdapter;
import history.NearbyHandler;
import history.ShareClickListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The nearby page: the places around the newest history point, nearest first, each with a dialog
 * to go there, share it or keep it as a favourite.
 */
public final class NearbyFragment extends HiltNearbyFragment implements NearbyHandler {
    public static final int DEFAULT_VALUE = 0;
    public NearbyListBinding2 binding;
    public AbstractMainActionsBinding dialogBinding;
    public final NearbyAdapter adapter = new NearbyAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nearby, container, false);
        // The view model comes from this fragment's own provider, and the dialog binding is later
        // given the same instance.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Binding to the view lifecycle stops LiveData updates once the view is destroyed, even
        // while the fragment itself remains.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.nearbyList.setAdapter(adapter);
        binding.nearbyList.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter.viewModel = this;
        // Each new list replaces the shown one, and the scroll runs only after the adapter has
        // committed the new list.
        viewModel.historyRepository.items.observe(getViewLifecycleOwner(), places -> adapter.submitList(nearestFirst(places),
                // New places are shown from the nearest one, not anchored on the old first row.
                () -> binding.nearbyList.scrollToPosition(0)));
        viewModel.selectedHistoryLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        binding.refreshButton.setOnClickListener(new FragmentClickListener(this, 2));
    }

    /** Asks again for the places around the newest history point. */
    public void refreshLocation() {
        // Passes the current selected value through a new observer of the same kind, as if the
        // LiveData had just emitted it.
        new LiveDataObserver(this, 1).onChanged(viewModel.selectedHistoryLiveData.getValue());
    }

    @Override
    public void onNearbyClick(NearbyAddressModel place) {
        AlertBuilder builder = new AlertBuilder(requireContext(), R.style.HistoryDialogTheme);
        // Inflated from the builder's own context with no parent; the builder then takes the root
        // as its view.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(builder.params.context), R.layout.custom_history_dialog_layout, null, false);
        builder.params.view = dialogBinding.getRoot();
        dialogBinding.setViewModel(viewModel);
        // In this binding nodeText is the address line and addrText the coordinates line.
        dialogBinding.nodeText.setText(place.getName());
        // The coordinates are joined as text, so 59.91 and 10.75 show as "59.91, 10.75".
        dialogBinding.addrText.setText(place.getLatitude() + ", " + place.getLongitude());
        // The go listener takes the place first and the page second.
        dialogBinding.goButton.setOnClickListener(new HistoryActionClickListener(place, this, 4));
        dialogBinding.shareButton.setOnClickListener(new ShareClickListener(this, place, 4));
        dialogBinding.addNodeButton.setOnClickListener(new FavoriteActionClickListener(this, place, 4));
        builder.setTitle(R.string.chooseProcess);
        builder.params.cancelable = true;
        builder.setNegativeButton(getString(R.string.close), DismissOnlyClickListener.DISMISS_SETTINGS);
        builder.show();
    }

    private static List<NearbyAddressModel> nearestFirst(List<NearbyAddressModel> places) {
        // Copies the list before sorting, so the LiveData's list is never reordered; a null list
        // becomes an empty one.
        List<NearbyAddressModel> sorted = new ArrayList<>(places == null ? new ArrayList<>() : places);
        // Sorts ascending and keeps ties in order: distances 5.0, 1.2, 3.0 come out as 1.2, 3.0,
        // 5.0, and equal distances keep their original order.
        sorted.sort(Comparator.comparingDouble(NearbyAddressModel::getDistance));
        return sorted;
    }
}
