/*
 * Keeps a lock-free state that starts as REGISTERED, collects values added through addWaiter into
 * an immutable list, and can move to CANCELLED. Each change goes through STATE_UPDATER on the
 * volatile state field in a compare-and-set loop, which re-reads and retries when another thread
 * has changed the state in between. matches registers its expected value through addWaiter, c
 * cancels unless the state is already completed, and i passes its argument to c as the cause.
 */
package continuation

import N9.F0_2
import N9.f_2
import N9.g_2
import S9.x_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ContinuationState<R>() : f_2(), Condition<R>, F0_2 {

    override fun matches(expected: Any?, state: Any?): Boolean {
        val count = addWaiter(expected)
        return count == MATCHED
    }

    inner class ResultMarker

    override fun c(cause: Throwable?) {
        while (true) {
            val state = STATE_UPDATER.get(this)
            // COMPLETED or a ResultMarker counts as finished, so cancellation is ignored; any
            // other state, a waiter list included, can be replaced by CANCELLED.
            if (state === StateConstants.COMPLETED || state is ContinuationState<*>.ResultMarker) {
                return  // too late, already completed -- do nothing
            }
            // A failed compare-and-set means the state changed concurrently, so the loop reads it
            // again.
            if (STATE_UPDATER.compareAndSet(this, state, StateConstants.CANCELLED)) return
        }

    }

    companion object {
        /**
         * Only addWaiter's results are compared with these codes.
         */
        private const val MATCHED = 0
        private const val JOIN_ADDED = 1
        private const val JOIN_CANCELLED = 2
        private const val JOIN_COMPLETED = 3

        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            ContinuationState::class.java, Any::class.java, "state"
        )
    }

    /**
     * Must stay volatile and of reference type for STATE_UPDATER to accept it.
     */
    @Volatile
    private var state: Any? = StateConstants.REGISTERED

    override fun d(segment: x_2<*>, index: Int) {
    }

    fun addWaiter(expected : Any?): Int {
        while (true) { // CAS loop

            val state = STATE_UPDATER.get(this)
            // Spins, re-reading until another thread replaces the g_2 value.
            if (state is g_2) {
                // transitional state, read it again
                continue
            }
            if (state == StateConstants.COMPLETED || state is ContinuationState<*>.ResultMarker) {
                return JOIN_COMPLETED
            }
            if (state == StateConstants.CANCELLED) {
                return JOIN_CANCELLED
            }
            when {
                // The state starts at REGISTERED; a list is installed only after it, so any
                // other state reaches the error branch and throws.
                state == StateConstants.REGISTERED -> {
                    // The first waiter replaces REGISTERED with a list of one element.
                    val update = listOf(expected)
                    if (STATE_UPDATER.compareAndSet(this, state, update))
                        return JOIN_ADDED
                }
                state is List<*> -> {
                    // Copy-on-write keeps published lists unchanged; [a] becomes a new [a, b] and
                    // is installed only if the state is still [a].
                    val update = ArrayList<Any?>(state.size + 1).apply {
                        addAll(state)
                        add(expected)
                    }
                    if (STATE_UPDATER.compareAndSet(this, state, update))
                        return JOIN_ADDED
                }
                else -> error("Unexpected state: $state")
            }
        }

    }

    override fun i(o: Any?): Any? {
        // Throws ClassCastException if o is neither null nor a Throwable.
        c(o as Throwable?)
        return Unit
    }
}
