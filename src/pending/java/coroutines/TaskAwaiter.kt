package coroutines

import O3.j
import kotlinx.coroutines.suspendCancellableCoroutine
import tasks.CompletionListener
import java.util.concurrent.CancellationException

/**
 * Suspends until [task] is done and returns its result.
 *
 * If the task has failed, its exception is thrown; if it was cancelled, a
 * [CancellationException] is thrown.
 *
 * @param task the task for which results are being awaited
 */
suspend fun <T> await(task: j<T>): T {
    // A finished task is read without suspending. Failure is checked before cancellation, so a
    // cancelled task that also holds an exception throws that exception.
    return if (task.m()) {
        // Synchronously retrieve the task's results (or throw its error if available).
        val error: Exception? = task.i()
        // Rethrows the task's own exception unchanged rather than wrapping it.
        if (error != null) throw error
        // If the task is cancelled, throw a `CancellationException`.
        if (task.l()) throw CancellationException("Task $task was cancelled normally.")

        // Synchronously retrieve result.
        task.j()
    } else {
        // Wait for asynchronous completion.
        suspendCancellableCoroutine<T> { cont ->
            task.c(DirectExecutor, CompletionListener(cont))
        }
    }
}
