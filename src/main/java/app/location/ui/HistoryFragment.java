/*
 * Shows the history list from the page's view model in a recycler; a click on an item opens a
 * dialog whose go, share, add-node and delete buttons act on that entry. The page also serves as
 * the adapter's handler. It supplies the yes/no and timestamp text that the export coroutine reads
 * along with items.
 */
package app.location.ui;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AbstractMainActionsBinding;
import app.binding.NearbyListLandBinding;
import app.ui.dialogs.DismissOnlyClickListener;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import dialog.AlertBuilder;

import history.AddressAdapter;
import history.FavoriteActionClickListener;
import history.HistoryActionClickListener;
import history.HistoryHandler;
import history.ShareClickListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * The history page: the newest visited addresses with an action dialog for each, clear all and
 * export to .xlsx.
 */
public final class HistoryFragment extends BaseHiltFragment implements HistoryHandler {
    public static final int historyItems = 0;
    /**
     * Set in onCreateView; it is null before that runs.
     */
    public MainViewModel viewModel;
    public NearbyListLandBinding binding;
    /**
     * Replaced on every item click, so it always refers to the newest dialog.
     */
    public AbstractMainActionsBinding dialogBinding;
    public final AddressAdapter adapter = new AddressAdapter();
    /**
     * The rows last shown; starts empty, so an export made before the first list writes nothing.
     */
    public List<HistoryModel> items = CollectionsKt.emptyList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        // Scoped to this page's ViewModelStore, so the instance outlives configuration changes of
        // the page but is not shared with other pages.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.mRecyclerView.setAdapter(adapter);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter's viewModel field gets this page, which implements HistoryHandler.
        adapter.viewModel = this;
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed and is not doubled when the view is recreated.
        viewModel.historyListLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));
        // In fragment_history the back slot is the export button and the forward slot clear all.
        binding.mButtonBack.setOnClickListener(new FragmentClickListener(this, 0));
        binding.mButtonForward.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public void onHistoryClick(HistoryModel model) {
        AlertBuilder builder = new AlertBuilder(requireContext(), R.style.HistoryDialogTheme);
        // The builder's context carries the dialog theme, so inflating from it styles the custom
        // view; no parent is given because the dialog hosts the view.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(builder.params.context), R.layout.custom_history_dialog_layout, null, false);
        builder.params.view = dialogBinding.getRoot();
        dialogBinding.setViewModel(viewModel);
        // In this binding nodeText is the address line and addrText the coordinates line.
        dialogBinding.nodeText.setText(model.getAddress());
        // Example: a latitude of 41.5 and a longitude of 29.0 show as 41.5, 29.0.
        dialogBinding.addrText.setText(model.getLatitude() + ", " + model.getLongitude());
        dialogBinding.goButton.setOnClickListener(new HistoryActionClickListener(model, this, 2));
        dialogBinding.shareButton.setOnClickListener(new ShareClickListener(this, model, 2));
        dialogBinding.addNodeButton.setOnClickListener(new FavoriteActionClickListener(this, model, 2));
        builder.setTitle(R.string.chooseProcess);
        builder.params.cancelable = true;
        // The positive button deletes this entry through DeleteHistoryListener; the negative
        // button only dismisses the dialog.
        builder.setPositiveButton(getString(R.string.delete), new DeleteHistoryListener(this, model));
        builder.setNegativeButton(getString(R.string.close), DismissOnlyClickListener.DISMISS_SETTINGS);
        builder.show();
    }

    /**
     * Only Boolean.TRUE gives "yes"; false and null both give "no".
     */
    public final String yesNoText(Boolean isTrue) {
        // Objects.equals avoids unboxing, so a null flag never throws.
        return Objects.equals(isTrue, Boolean.TRUE) ? getString(R.string.yes) : getString(R.string.no);
    }

    /**
     * Null means the current time; the text also names the export file, so time parts are
     * separated by dots.
     */
    public final String formatTimestamp(Long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // Example: passing null formats System.currentTimeMillis(), which the export uses for
            // the file name.
            calendar.setTimeInMillis(timestamp != null ? timestamp : System.currentTimeMillis());
            return DateFormat.format("dd-MM-yyyy HH.mm.ss", calendar).toString();
        } catch (Exception e) {
            // On any failure the exception's text is returned in place of a date, so callers
            // always get a string.
            return e.toString();
        }
    }
}
