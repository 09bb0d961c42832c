/*
 * Completion callback that removes the stored Runnable from handler.handler, whatever the cause.
 */
package app.threading

internal class HandlerRemovalAction(
    private val handler: ActivityFeedViewModel,
    private val callback: Runnable
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handler.handler.removeCallbacks(callback)
    }
}
