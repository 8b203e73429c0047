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
        // The exception is checked first, so i() and h() are consulted only when g() returns null.
        // A non-null exception goes through d.c_2.f before c.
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
