package performance

import android.content.Context

/** Holds the application context of the feature; the Application builds it once at start. */
class PerformanceController private constructor(builder: Builder) {

    val context: Context = builder.context

    companion object {
        var instance: PerformanceController? = null
            private set
    }

    init {
        instance = this
    }

    class Builder(val context: Context) {
        fun build(): PerformanceController = PerformanceController(this)
    }
}
