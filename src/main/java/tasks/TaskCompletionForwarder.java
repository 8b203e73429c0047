package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Forwards the outcome of a finished task to {@code completionSource}.
 */
public final class TaskCompletionForwarder<TResult> implements OnCompleteListener {
    public final CancellableContinuation<Object> completionSource;

    public TaskCompletionForwarder(CancellableContinuation<Object> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        // The exception is checked first, so isCanceled() and getResult() are consulted only when it is null.
        // A non-null exception goes through ResultKt.createFailure before resumeWith.
        if (exception == null) {
            if (task.isCanceled()) {
                completionSource.cancel(null);
            } else {
                completionSource.resumeWith(task.getResult());
            }
        } else {
            completionSource.resumeWith(kotlin.ResultKt.createFailure(exception));
        }
    }
}
