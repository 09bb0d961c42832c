/*
 * Coroutine exception handler that acts only on API levels from O up to, but not including, P. On
 * those levels it forwards the exception to the Thread pre-handler, which is found by reflection;
 * on other levels it does nothing. The reflected method is looked up once and then cached in a
 * volatile field.
 */
package app.threading

import kotlinx.coroutines.CoroutineExceptionHandler
import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier

internal class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Holds this instance while the method is unresolved, then the Method or null; a null result
     * is cached too, so a failed lookup is never retried.
     */
    @Volatile
    private var _preHandler: Any? = this // uninitialized marker

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val cached = _preHandler
            val preHandler = if (cached !== this) cached as Method? else run {
                Thread::class.java.runCatching {
                    getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                        // The method must be static because it is invoked with a null receiver.
                        Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                    }
                }.getOrNull().also {
                    _preHandler = it
                }
            }

            @Suppress("DiscardedSameTypeCast")
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(
                Thread.currentThread(),
                exception
            )
        }
    }
}
