package com.obladex.hcmv3.myapps

import android.content.Context

/** Holds the application context of the feature; the Application builds it once at start. */
class AppDashboardController private constructor(builder: Builder) {

    val context: Context = builder.context

    companion object {
        var instance: AppDashboardController? = null
            private set
    }

    init {
        instance = this
    }

    class Builder(val context: Context) {
        fun build(): AppDashboardController = AppDashboardController(this)
    }
}
