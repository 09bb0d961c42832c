/*
 * Holds a main-thread dispatcher built over an asynchronous Handler on the main looper, plus a
 * volatile Choreographer slot.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainDispatcherHolder {

    /**
     * runCatching turns any failure, including reflection errors, into a null dispatcher.
     */
    private val mainDispatcher: AndroidMainDispatcher? =
        runCatching { ActivityFeedViewModel(createHandler(Looper.getMainLooper())) }
            .getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    private fun createHandler(looper: Looper): Handler {
        // From API 28, the static Handler.createAsync(Looper) is called through reflection.
        return if (28 <= Build.VERSION.SDK_INT) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            // Below API 28, it tries the Looper, Callback and boolean constructor with async set
            // true. If that constructor is absent, it falls back to a plain Handler.
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Constructor not available, fall back to the public one
                Handler(looper)
            }
        }
    }
}
