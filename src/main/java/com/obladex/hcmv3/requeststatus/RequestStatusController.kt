package com.obladex.hcmv3.requeststatus

import android.content.Context

/** Holds the application context of the feature; the Application builds it once at start. */
class RequestStatusController private constructor(builder: Builder) {

    val context: Context = builder.context

    companion object {
        var instance: RequestStatusController? = null
            private set
    }

    init {
        instance = this
    }

    class Builder(val context: Context) {
        fun build(): RequestStatusController = RequestStatusController(this)
    }
}
