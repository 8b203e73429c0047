/*
 * Lists saved favorite history entries in a RecyclerView bound to MainViewModel and, when one is
 * picked, opens a dialog with its address, coordinates and optional node plus navigate, add-node,
 * share, delete and close actions. onCreateView inflates the layout and gets the view model, which
 * onViewCreated then needs for the adapter, the favorites observer and the two header buttons.
 * historyItems and the yes/no and timestamp helpers are also read by the export coroutine.
 */
package app.ui.dialogs;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AbstractMainControlsBinding;
import app.binding.AbstractNodeInputBinding;
import app.binding.NearbyListBinding;

import collections.EmptyReadOnlyList;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import dialog.AlertBuilder;

import history.FavoriteAdapter;
import history.FavoriteItemCallback;
import history.HistoryActionClickListener;
import history.NavigateClickListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class BookmarkFragment extends HiltFragment implements FavoriteItemCallback {
    public static final int DEFAULT_VALUE = 0;
    public MainViewModel viewModel;
    public AbstractMainControlsBinding dialogBinding;
    public AbstractNodeInputBinding contentBinding;


    public NearbyListBinding binding;

    public final FavoriteAdapter adapter = new FavoriteAdapter();
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
    /**
     * Starts as the shared empty read-only list, so an export run before anything replaces it
     * finds no items and writes no workbook.
     */
    public List<HistoryModel> historyItems = EmptyReadOnlyList.INSTANCE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = (NearbyListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark, container, false);

        // Scoped to the fragment rather than its view, and built through the default factory that
        // HiltFragment overrides.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.mRecyclerView.setAdapter(adapter);
        binding.mRecyclerView.setLayoutManager(layoutManager);


        // Observed with the view's lifecycle owner so a recreated view does not leave an earlier
        // observer active on the same LiveData.
        viewModel.favoriteHistoryListLiveData.observe(this.getViewLifecycleOwner(), new BookmarkListObserver(this));
        // Gives the adapter this fragment, whose onFavoriteSelected is its FavoriteItemCallback
        // method.
        adapter.viewModel = this;

        binding.mButtonBack.setOnClickListener(new DialogActionClickListener(this, 0));
        binding.mButtonForward.setOnClickListener(new FavoriteClickListener(this, 0));
    }

    @Override
    public void onFavoriteSelected(HistoryModel historyModel) {
        AlertBuilder builder = new AlertBuilder(requireContext(), R.style.HistoryDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(builder.params.context);
        // Inflated from the builder's context so the dialog view picks up HistoryDialogTheme, with
        // a null parent since the dialog supplies the container.
        dialogBinding = (AbstractMainControlsBinding) DataBindingUtil.inflate(inflater, R.layout.custom_bookmark_dialog_layout, null, false);
        View view = dialogBinding.getRoot();

        builder.params.view = view;

        dialogBinding.setViewModel(viewModel);


        dialogBinding.addrText.setText(historyModel.getAddress());
        // Latitude and longitude are joined with a comma and space, e.g. 59.91 and 10.75 give
        // "59.91, 10.75".
        dialogBinding.koordText.setText(historyModel.getLatitude() + ", " + historyModel.getLongitude());
        String node = historyModel.getNode();

        // The node line keeps its layout default visibility unless the node is non-null and
        // non-empty.
        boolean isNodeNotNullOrEmpty = node != null && node.length() > 0;
        if (isNodeNotNullOrEmpty) {
            dialogBinding.nodeText.setText(historyModel.getNode());
            dialogBinding.nodeText.setVisibility(View.VISIBLE);
        }
        dialogBinding.goButton.setOnClickListener(new NavigateClickListener(historyModel, this));
        dialogBinding.addNodeButton.setOnClickListener(new AddNodeClickListener(this, builder, historyModel));
        dialogBinding.shareButton.setOnClickListener(new HistoryActionClickListener(this, historyModel, 1));

        builder.setTitle(R.string.chooseProcess);
        builder.params.cancelable = true;
        builder.setPositiveButton(getString(R.string.deleteFav), new BookmarkDeleteClickListener(this, historyModel, 0));
        builder.setNegativeButton(getString(R.string.close), DismissOnlyClickListener.DISMISS_NAV);
        builder.show();
    }

    /**
     * Only Boolean.TRUE maps to yes; false and null both give no, so a missing flag reads as no.
     */
    public final String yesNoText(Boolean isTrue) {
        return Objects.equals(isTrue, Boolean.TRUE) ? getString(R.string.yes) : getString(R.string.no);
    }

    /**
     * Formats epoch milliseconds as dd-MM-yyyy HH.mm.ss, using the current time when null; the
     * export uses the null case to name its file.
     */
    public final String formatTimestamp(Long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());

            if (timestamp != null) {
                calendar.setTimeInMillis(timestamp);
            } else {
                calendar.setTimeInMillis(System.currentTimeMillis());
            }
            return (DateFormat.format("dd-MM-yyyy HH.mm.ss", calendar)).toString();
        } catch (Exception e) {
            return e.toString();
        }
    }
}
