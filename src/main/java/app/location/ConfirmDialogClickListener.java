package app.location;

import android.content.DialogInterface;

import com.torlavex.location.ui.main.MainViewModel;

import intrinsics.NullChecks;

/**
 * The feedback dialog's "don't show again" button: sets the visit counter to -1, so the dialog is
 * never offered again, then dismisses the dialog.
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
            viewModel.counter.update(-1);
            dialog.dismiss();
        } else {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
    }

}
