package com.obladex.hcmv3.directory

import android.content.Context

/** Holds the application context of the feature; the Application builds it once at start. */
class DirectoryController private constructor(builder: Builder) {

    val context: Context = builder.context

    companion object {
        var instance: DirectoryController? = null
            private set
    }

    init {
        instance = this
    }

    class Builder(val context: Context) {
        fun build(): DirectoryController = DirectoryController(this)
    }
}
