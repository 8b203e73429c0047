/*
 * Forwards showToast to Toasts.show unchanged, so both names show the same short message.
 */
package app.util;

import android.content.Context;

/** The history listeners' name for {@link Toasts#show}. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        Toasts.show(context, message);
    }
}
