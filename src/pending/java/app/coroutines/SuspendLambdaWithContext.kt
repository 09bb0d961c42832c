/*
 * Uses the same two-step state machine as SuspendLambda, but builds on c_2 with a completion and
 * an f_2 context. p starts the block on its first call, passes the given value through on its
 * second, and throws on any later call.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import r9.g_2
import coroutine.context.f_2
import app.coroutines2.c_2

class SuspendLambdaWithContext(
    completion: Continuation<Any>,
    context: f_2,
    private val block: suspend Any.() -> Any,
    private val receiver: Any
) : c_2(completion, context) {
    // 0: not started, 1: block started, 2: finished
    private var label = 0

    override fun p(result: Any?): Any? {
        var res = result
        when (label) {
            0 -> {
                label = 1
                g_2.b(res)
                // res is overwritten with the block's return value, so the single return below
                // hands back either that value or, in the second state, the value p received.
                res = (block as Function2<Any, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                g_2.b(res)
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
        return res
    }
}
