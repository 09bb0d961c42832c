/*
 * Runs a suspend block bound to a receiver as a two-step state machine driven by p. The first call
 * starts the block, a second call returns whatever value it is given, and any later call throws.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import app.coroutines2.g_2

class SuspendLambda(
    private val block: suspend Any.() -> Any,
    private val receiver: Any,
    completion: Continuation<Any>
) : g_2(completion) {
    // 0: not started, 1: block started, 2: finished
    private var label = 0

    /**
     * Trace: p(x) at label 0 sets label to 1 and returns what the block returns. If that block
     * later resumes this object, p(y) sets label to 2 and returns y.
     */
    override fun p(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                r9.g_2.b(result)
                return (block as Function2<Any, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                r9.g_2.b(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
