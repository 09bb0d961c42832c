package appcontext

import android.content.Context

class AppContextHolder(config: ContextConfig) {
    class ContextConfig(val context: Context)

    val context: Context = config.context

    // The most recently created holder is kept globally reachable
    init {
        instance = this
    }

    companion object {
        /**
         * Null until the first holder is constructed.
         */
        var instance: AppContextHolder? = null
    }
}
