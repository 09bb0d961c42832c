/*
 * Wraps a Context taken from its Builder, and each construction replaces the shared instance with
 * itself.
 */
package app.context3

import android.content.Context

class AppContextHolder(builder: Builder) {

    val context = builder.context

    init {
        instance = this
    }

    companion object {
        var instance: AppContextHolder? = null
    }

    class Builder(val context: Context)
}
