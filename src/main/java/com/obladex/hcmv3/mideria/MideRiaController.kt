package com.obladex.hcmv3.mideria

import android.content.Context

/** Holds the application context of the feature; the Application builds it once at start. */
class MideRiaController private constructor(builder: Builder) {

    val context: Context = builder.context

    companion object {
        var instance: MideRiaController? = null
            private set
    }

    init {
        instance = this
    }

    class Builder(val context: Context) {
        fun build(): MideRiaController = MideRiaController(this)
    }
}
