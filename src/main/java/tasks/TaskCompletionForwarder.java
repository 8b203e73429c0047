package tasks;

import f8.e_2;

import g3.d_2;
import g3.j_2;

/**
 * Forwards the outcome of a finished task to {@code completionSource}.
 */
public final class TaskCompletionForwarder<TResult> implements d_2 {
    public final e_2<Object> completionSource;

    public TaskCompletionForwarder(e_2<Object> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void a(j_2 task) {
        Exception exception = task.g();
        // The exception is checked first, so i() and h() are consulted only when g() returns null.
        // A non-null exception goes through d.c_2.f before c.
        if (exception == null) {
            if (task.i()) {
                completionSource.f(null);
            } else {
                completionSource.c(task.h());
            }
        } else {
            completionSource.c(d.c_2.f(exception));
        }
    }
}
