/*
 * Gives static access to a context's drawables through AndroidX's ContextCompat. Both classes only
 * hold static methods, and their private constructors mean they are never instantiated.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resources of a context, read the way AndroidX's ContextCompat reads them on every API level. */
public final class ContextResources {
    private ContextResources() {
    }

    public static final class Drawables {
        private Drawables() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
