/*
 * Passes the context and message straight to the app's showMessage extension; MessageUtils and
 * ToastUtils both end up here.
 */
package app.util;

import android.content.Context;

import com.torlavex.location.utils.MessagesKt;

/** The listeners' name for the app's one short-message helper, {@code Context.showMessage}. */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, String message) {
        MessagesKt.showMessage(context, message);
    }
}
