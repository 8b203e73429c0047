package tasks;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that immediately executes the given {@link Runnable} synchronously.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable runnable) {
        // This runs on the caller's thread, and anything run throws propagates out of execute.
        runnable.run();
    }
}
