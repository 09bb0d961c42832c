package com.obladex.hcmv3.recruitment

import android.content.Context

/** Holds the application context of the feature; the Application builds it once at start. */
class RecruitmentController private constructor(builder: Builder) {

    val context: Context = builder.context

    companion object {
        var instance: RecruitmentController? = null
            private set
    }

    init {
        instance = this
    }

    class Builder(val context: Context) {
        fun build(): RecruitmentController = RecruitmentController(this)
    }
}
