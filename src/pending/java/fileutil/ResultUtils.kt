/*
 * Supplies a value read through t4_2.q and creates fresh queues. Its static helpers clamp an int,
 * close a resource without hiding an earlier failure, and turn a Status into an exception object.
 */
package fileutil

import api.ResolvableStatusException
import api.StatusException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2
import app.core.ValueProvider
import factory.InstanceFactory
import state.SharedState
import java.io.Closeable
import java.util.ArrayDeque

class ResultUtils : ValueProvider, InstanceFactory {

    override fun get(): Any? = (t4_2.q.get() as w4_2).H()

    /**
     * Each call returns a new empty deque, so callers never share a queue.
     */
    override fun createQueue(): Any = ArrayDeque<Any>()

    companion object {
        @JvmField
        var sharedState: SharedState? = null

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // For clamp(12, 0, 10) the result is 10, and for clamp(-3, 0, 10) it is 0.
            return if (value < min) min else if (value > max) max else value
        }

        // Closes the resource; a failure while closing is attached to the pending cause, if any.
        @JvmStatic
        fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    // With no pending cause, a failure in close propagates to the caller.
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // A status that carries a resolution yields the resolvable variant.
        @JvmStatic
        fun toResult(status: Status): StatusException {
            // The exception is returned, not thrown, so the caller decides whether to throw it.
            return if (status.r != null) {
                ResolvableStatusException(status)
            } else {
                StatusException(status)
            }
        }
    }
}
