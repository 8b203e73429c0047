/*
 * Three names for one lookup: each returns the owner's AndroidX lifecycleScope, whose coroutines
 * are cancelled when the owner's lifecycle is destroyed, so callers may use whichever name they
 * have.
 */
package scopes;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** The coroutine scope tied to a lifecycle owner. */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    public static LifecycleCoroutineScope forOwner(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }
}
