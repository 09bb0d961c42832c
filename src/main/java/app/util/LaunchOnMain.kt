package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in a coroutine on the main dispatcher. */
fun launchOnMain(block: suspend () -> Unit): Job = CoroutineScope(Dispatchers.Main).launch { block() }
