/*
 * A dialog button handler that starts a view intent from the history page, trying a store-app link
 * first.
 */
package app.location.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the spreadsheet app's store page, or the store's web page when no store app takes it.
 */
public final class DownloadAppClickListener implements DialogInterface.OnClickListener {
    public final HistoryFragment fragment;

    public DownloadAppClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The market: scheme resolves only when a store app can take it; without one,
        // startActivity throws ActivityNotFoundException and the same listing is opened over https
        // instead.
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.docs.editors.sheets")));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs.editors.sheets")));
        }
    }
}
