/*
 * Wraps an Android Context; each construction replaces the companion instance with the newest
 * object.
 */
package app.context

import android.content.Context

class AppContext(builder: Builder) {
    
    val context: Context = builder.context

    class Builder(val context: Context)

    companion object {
        var instance: AppContext? = null
    }

    init {
        instance = this
    }
}
