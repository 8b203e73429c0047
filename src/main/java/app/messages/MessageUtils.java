/*
 * Forwards show to Toasts.show unchanged, giving the history page one call for short messages.
 */
package app.messages;

import android.content.Context;

import app.util.Toasts;

/** The history page's name for {@link Toasts#show}. */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static void show(Context context, String message) {
        Toasts.show(context, message);
    }
}
