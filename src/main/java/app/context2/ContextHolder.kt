/*
 * Each constructed ContextHolder keeps its builder's context and replaces the shared companion
 * instance.
 */
package app.context2

import android.content.Context

class ContextHolder(builder: Builder) {
    val context: Context = builder.context

    init {
        instance = this
    }

    class Builder(val context: Context)

    companion object {
        var instance: ContextHolder? = null
    }
}
