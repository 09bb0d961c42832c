/*
 * Keeps the coroutine context for a continuation, taken from its completion by default. It also
 * holds the interceptor-wrapped continuation, so releaseIntercepted can hand it back and mark the
 * slot done.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationWithContext(completion: Continuation<Any>?, context: CoroutineContext?)
    : BaseContinuationImpl(completion) {

    constructor(completion: Continuation<Any>?) : this(completion, (completion as Continuation<Any>?)?.context)

    private val _context: CoroutineContext? = context

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    var intercepted: Continuation<Any>? = null

    override fun releaseIntercepted() {
        val intercepted = this.intercepted
        // hand the intercepted continuation back to the context's interceptor
        if (intercepted != null && intercepted !== this) {
            val ext = context.get(ContinuationInterceptor.Key)!!
            (ext as ContinuationInterceptor).releaseInterceptedContinuation(intercepted)
        }
        // Set even when nothing was released, so intercepted is never null once this returns.
        this.intercepted = CompletedContinuation
    }
}
