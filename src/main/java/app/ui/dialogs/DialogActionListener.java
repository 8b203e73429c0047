/*
 * Builds its ActionClickListener once from the given fragment and mode. Every dialog click, with
 * the dialog and button index unchanged, is passed to it.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/** The history page's name for {@link ActionClickListener} (mode 1 clears the history). */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    private final ActionClickListener listener;

    public DialogActionListener(Fragment fragment, int mode) {
        this.listener = new ActionClickListener(fragment, mode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, which);
    }
}
