package app.util

import kotlinx.coroutines.CoroutineScope

class MainCoroutine(private val block: suspend () -> Unit, unused: Any? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block()
    /**
     * Runs block inline in the calling coroutine and returns when it finishes.
     */
    suspend fun run(scope: CoroutineScope) {
        block()
    }

    /** The form the callers write with a trailing block: MainCoroutine { ... }. */
    constructor(block: suspend () -> Unit) : this(block, null)
}
