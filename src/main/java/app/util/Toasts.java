package app.util;

import android.content.Context;
import android.widget.Toast;

/** The app's one short message helper. */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
