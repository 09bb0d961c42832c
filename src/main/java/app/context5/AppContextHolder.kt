/*
 * Keeps an application Context in a singleton. Building from a Builder stores the context and
 * makes the new object the current instance.
 */
package app.context5

import android.content.Context

class AppContextHolder(builder: Builder) {

    val context: Context

    class Builder(context: Context) {
        val context: Context = context
    }

    init {
        context = builder.context
        instance = this
    }

    companion object {
        var instance: AppContextHolder? = null
    }
}
