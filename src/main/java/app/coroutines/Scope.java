package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope a block runs in. */
public interface Scope extends CoroutineScope {
}
