package com.obladex.hcmv3.learning

import android.content.Context

/** Holds the application context of the feature; the Application builds it once at start. */
class LearningController private constructor(builder: Builder) {

    val context: Context = builder.context

    companion object {
        var instance: LearningController? = null
            private set
    }

    init {
        instance = this
    }

    class Builder(val context: Context) {
        fun build(): LearningController = LearningController(this)
    }
}
