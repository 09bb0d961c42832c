package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainCoroutine(private val block: suspend () -> Unit, unused: Any? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block()
    companion object {
        /** Starts block in a new coroutine on the main thread. */
        fun main(block: suspend () -> Unit) = CoroutineScope(Dispatchers.Main).launch { block() }
    }
    /**
     * Runs block inline in the calling coroutine and returns when it finishes.
     */
    suspend fun run(scope: CoroutineScope) {
        block()
    }

    /** The form the callers write with a trailing block: MainCoroutine { ... }. */
    constructor(block: suspend () -> Unit) : this(block, null)
}
