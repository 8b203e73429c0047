/*
 * Builds a view intent for a workbook file from three parts: a content URI under the app's
 * FileProvider authority, the spreadsheet MIME type and a read grant for the receiving app.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Intents that hand one of the app's files to another app through the app's FileProvider. */
public final class FileIntents {
    public static final String XLSX_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    private FileIntents() {
    }

    /** A view intent for an exported workbook, with read access granted to the viewer. */
    public static Intent openFileIntent(Context context, File file) {
        // The authority is the package name plus .fileprovider; FileProvider throws
        // IllegalArgumentException when the file lies outside the paths configured for that
        // provider.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, XLSX_TYPE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
