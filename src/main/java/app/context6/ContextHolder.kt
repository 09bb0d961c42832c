/*
 * Exposes a Context through a static instance, which each newly built ContextHolder overwrites.
 */
package app.context6

import android.content.Context

class ContextHolder(builder: Builder) {

    companion object {
        lateinit var instance: ContextHolder
    }

    val context = builder.context

    init {
        instance = this@ContextHolder
    }

    class Builder(val context: Context) {

    }

}
