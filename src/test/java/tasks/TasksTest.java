/*
 * Checks the bridge between Google Play services tasks and Kotlin coroutines. A direct executor
 * runs work on the calling thread. A forwarder resumes a suspended continuation with a task's
 * result or failure, or cancels it. An error continuation cancels a CancellationTokenSource. Every
 * continuation records what it is resumed with in resumed, so each test reads the outcome from
 * there.
 */
package tasks;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Tasks;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * A one-element array, so the anonymous Continuation can store into it.
     */
    private final Object[] resumed = new Object[1];

    private CancellableContinuationImpl<Object> continuation() {
        CancellableContinuationImpl<Object> c = new CancellableContinuationImpl<>(new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { resumed[0] = result; }
        }, 1);
        // getResult puts the continuation into the suspended state, as a suspending call would, so
        // a later resume reaches the delegate and is recorded in resumed.
        c.initCancellability();
        c.getResult();
        return c;
    }

    @Test
    public void directExecutorRunsOnCallerThread() {
        Thread[] ran = new Thread[1];
        DirectExecutor.INSTANCE.execute(() -> ran[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ran[0]);
    }

    @Test
    public void forwarderResumesWithResult() {
        new TaskCompletionForwarder<>(continuation()).onComplete(Tasks.forResult("r"));
        // A successful result reaches resumeWith as the bare value, here "r".
        assertEquals("r", resumed[0]);
    }

    @Test
    public void forwarderResumesWithFailureOrCancels() {
        Exception boom = new IllegalStateException("boom");
        new TaskCompletionForwarder<>(continuation()).onComplete(Tasks.forException(boom));
        // A failed task reaches resumeWith as a kotlin Result.Failure wrapping the very same
        // exception.
        assertSame(boom, ((Result.Failure) resumed[0]).exception);

        CancellableContinuationImpl<Object> c = continuation();
        new TaskCompletionForwarder<>(c).onComplete(Tasks.forCanceled());
        // A cancelled task does not resume with a value; it cancels the continuation instead.
        assertTrue(c.isCancelled());
    }

    @Test
    public void errorContinuationCancelsTheSource() {
        CancellationTokenSource source = new CancellationTokenSource();
        // Whatever exception is passed, invoke asks the source to cancel, and its token then
        // reports the request.
        new ErrorContinuation(source).invoke(new RuntimeException());
        assertTrue(source.getToken().isCancellationRequested());
    }
}
