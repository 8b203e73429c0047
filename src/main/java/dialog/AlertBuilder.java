/*
 * Lets callers set the dialog's custom view and cancelable flag on params at any time before it is
 * built. create copies them onto the builder just before building.
 */
package dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * MaterialAlertDialogBuilder whose params (context, view, cancelable) are set as fields; they are
 * applied when the dialog is created.
 */
public class AlertBuilder extends MaterialAlertDialogBuilder {
    public final Params params;

    public AlertBuilder(Context context, int themeResId) {
        super(context, themeResId);
        // Params get the builder's themed context, not the raw one passed in.
        params = new Params(getContext());
    }

    @Override
    public AlertDialog create() {
        // show also goes through create, so params apply there as well.
        if (params.view != null) {
            setView(params.view);
        }
        setCancelable(params.cancelable);
        return super.create();
    }

    public static final class Params {
        public final Context context;
        public View view;
        public boolean cancelable = true;

        public Params(Context context) {
            this.context = context;
        }
    }
}
