/*
 * Base type for a main-thread coroutine dispatcher that also supports Delay.
 */
package app.threading

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal abstract class AndroidMainDispatcher : MainCoroutineDispatcher(), Delay
