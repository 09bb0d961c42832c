/*
 * Executor that runs each submitted task synchronously on the calling thread, with no queueing.
 */
package analytics.bridge;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
