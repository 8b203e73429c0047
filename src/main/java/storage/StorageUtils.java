/*
 * Picks a writable folder for the app and names a file in it.
 */
package storage;

import android.content.Context;

import java.io.File;

/** Files the app writes for the user, in its own external files folder. */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** A new file of that name in the app's files folder, or null when there is no folder. */
    public static File createFile(Context context, String name) {
        // When external storage is not available, the app's internal files folder is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        // This only names the file; nothing is created on disk until the caller writes it.
        return new File(dir, name);
    }
}
