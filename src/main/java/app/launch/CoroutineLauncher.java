/*
 * Lets Java call kotlinx-coroutines' launch with the arguments of Kotlin's default-argument
 * bridge, filling in the context and start that the mask marks as left out.
 */
package app.launch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts coroutines from Java the way Kotlin's {@code scope.launch(context) { ... }} does: the
 * arguments are those of kotlinx-coroutines' launch with its default-argument mask (bit 0: the
 * context is left out, bit 1: the start is left out).
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object marker) {
        // Example: mask 3 gives EmptyCoroutineContext and CoroutineStart.DEFAULT, whatever was
        // passed; mask 0 with start 1 uses the given context and CoroutineStart.values()[1], which
        // is LAZY. A start outside 0 to 3 throws when bit 1 is clear.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        // The scope belongs to the view model and is cancelled when the view model is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
