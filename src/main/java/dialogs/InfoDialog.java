/*
 * Shows a one-button notice on the location page. The title is always the location page's name,
 * and the message is given as a string resource id, shown in the StandartDialogTheme style.
 */
package dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torlavex.location.R;

/** A dialog with an icon, a message and one button that closes it. The icon shows beside the title. */
public final class InfoDialog {
    private InfoDialog() {
    }

    public static void show(Drawable icon, int message, Context context) {
        new MaterialAlertDialogBuilder(context, R.style.StandartDialogTheme)
                .setIcon(icon)
                .setTitle(R.string.nav_location)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
