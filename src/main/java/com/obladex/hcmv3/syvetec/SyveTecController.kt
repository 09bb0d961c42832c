package com.obladex.hcmv3.syvetec

import android.content.Context

/** Holds the application context of the feature; the Application builds it once at start. */
class SyveTecController private constructor(builder: Builder) {

    val context: Context = builder.context

    companion object {
        var instance: SyveTecController? = null
            private set
    }

    init {
        instance = this
    }

    class Builder(val context: Context) {
        fun build(): SyveTecController = SyveTecController(this)
    }
}
