/*
 * Returns the current process name from Application on every read.
 */
package app.util2

import android.app.Application

object ProcessNameProvider {

    val processName: String
        get() = Application.getProcessName()
}
