package app.location;

import android.content.DialogInterface;

import com.torlavex.location.ui.main.MainViewModel;

import intrinsics.NullChecks;

/**
 * Dialog button handler that deletes history through the fragment's view model, then dismisses the
 * dialog.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final LocationFragment fragment;

    public ConfirmDialogClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LocationFragment fragment = this.fragment;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        MainViewModel viewModel = fragment.viewModel;
        // viewModel is set only after injection, so a click before then throws naming the field.
        if (viewModel != null) {
            viewModel.historyRepository.delete(-1);
            dialog.dismiss();
        } else {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
    }

}
