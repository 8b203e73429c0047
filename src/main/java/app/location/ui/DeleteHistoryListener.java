/*
 * Confirm handler for deleting one history entry. It launches a background coroutine on the view
 * model's scope that deletes by the model's id. Then it shows a deleted notice if the fragment is
 * still attached, and dismisses the dialog.
 */
package app.location.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import app.coroutines.CoroutineDispatchers;
import app.launch.CoroutineLauncher;
import app.main.injection.DeleteHistoryCoroutine;
import app.messages.MessageUtils;
import app.util.NullChecks;

public final class DeleteHistoryListener implements DialogInterface.OnClickListener {
    public DeleteHistoryListener(HistoryFragment fragment, HistoryModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    public final HistoryFragment fragment;
    public final HistoryModel model;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HistoryFragment fragment = this.fragment;
        final HistoryModel model = this.model;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        NullChecks.checkParameterNotNull(model, "$model");
        final MainViewModel viewModel = fragment.viewModel;
        // A view model that was never set throws through throwUninitialized. Nothing is deleted in
        // that case.
        if (viewModel != null) {
            // The launch is not awaited, so the notice and dismissal happen before the deletion
            // finishes.
            CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(viewModel), CoroutineDispatchers.background, 0, new DeleteHistoryCoroutine(viewModel, model.getId(), null), 2, null);
            final Context context = fragment.getContext();
            // A detached fragment skips the notice but still dismisses.
            if (context != null) {
                MessageUtils.show(context, fragment.getResources().getString(R.string.addrDeleted));
            }
            dialogInterface.dismiss();
            return;
        }
        NullChecks.throwUninitialized("viewModel");
        throw null;
    }
}
