/*
 * Adds nothing to AlertBuilder; the constructor forwards the context and theme resource unchanged.
 */
package app.dialog;

import android.content.Context;

import dialog.AlertBuilder;

/** The history page's name for {@link AlertBuilder}. */
public final class AlertDialogBuilder extends AlertBuilder {
    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
