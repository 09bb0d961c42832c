package app.threading

import N9.B_2
import android.os.Build
import coroutine.context.a_2
import coroutine.context.f_2
import java.lang.reflect.Method
import java.lang.reflect.Modifier

internal class AndroidExceptionHandler : a_2(B_2.a_2.p),
    B_2 {

    @Volatile
    private var _preHandler: Any? = this // uninitialized marker

    override fun n(exception: Throwable, context: f_2) {
        // Only API 26 and 27 are handled; on any other version this method does nothing.
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            val cached = _preHandler
            val preHandler = if (cached !== this) cached as Method? else run {
                Thread::class.java.runCatching {
                    getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                        // A null receiver is passed on invoke, so only a public static method is
                        // accepted.
                        Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                    }
                }.getOrNull().also {
                    // The result is cached even when null, so later calls skip reflection.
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
