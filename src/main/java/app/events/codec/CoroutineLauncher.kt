package app.events.codec

import app.util.MainCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Launches a task in the given scope (the default start; [flags] as the callers pass them). */
object CoroutineLauncher {
    @JvmStatic
    @JvmOverloads
    fun launch(mainScope: CoroutineScope, context: CoroutineContext?, task: MainCoroutine, flags: Int = 0): Job =
        mainScope.launch(context ?: EmptyCoroutineContext) { task.run(this) }

    fun launch(mainScope: CoroutineScope, task: MainCoroutine): Job = launch(mainScope, null, task)

    fun launch(mainScope: CoroutineScope, block: suspend () -> Unit): Job = mainScope.launch { block() }
}
