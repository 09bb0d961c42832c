/*
 * Pins a continuation to EmptyCoroutineContext: construction fails with IllegalArgumentException
 * unless the completion is null or already uses that context, and context always returns it.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class RestrictedContinuation(completion: Continuation<Any>?)
    : BaseContinuationImpl(completion) {


    init {
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    final override val context: CoroutineContext
        get() = EmptyCoroutineContext

}
