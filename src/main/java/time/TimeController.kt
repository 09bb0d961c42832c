package time

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Holds the application context of the feature; the Application builds it once at start. */
class TimeController private constructor(builder: Builder) {

    val context: Context = builder.context

    companion object {
        var instance: TimeController? = null
            private set
    }

    init {
        instance = this
    }

    /** Opens the time log map; the flags are the dashboard's deep-link hints (Assistant check-in/out). */
    fun start(activity: Activity, deepLinkEnable: Boolean, isCheckIn: Boolean) {
        activity.startActivity(Intent().setClassName(context, "com.obladex.hcmv3.time.ui.activity.TimeLogMapActivity")
            .putExtra("deepLinkEnable", deepLinkEnable).putExtra("isCheckIn", isCheckIn))
    }

    class Builder(val context: Context) {
        fun build(): TimeController = TimeController(this)
    }
}
