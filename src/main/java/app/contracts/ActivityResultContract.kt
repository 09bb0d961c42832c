/*
 * Defines a launch contract: createIntent builds the Intent from input I, and parseResult turns
 * the returned code and Intent into O.
 */
package app.contracts

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? {
        // Null means no shortcut, so the Intent is launched.
        return null
    }

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class SynchronousResult<T>(val value: T)
}
