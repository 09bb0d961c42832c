package coroutines

import java.util.concurrent.Executor

/** Executor to run code on the same thread where task is scheduled. */
object DirectExecutor : Executor {
    /**
     * Runs the task on the calling thread, so completion listeners run on whichever thread
     * finishes the task.
     */
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
