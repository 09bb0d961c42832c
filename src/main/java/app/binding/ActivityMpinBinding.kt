package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The report stub list's row: an empty frame (the list it serves never holds a row). */
class ActivityMpinBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMpinBinding {
            val frame = FrameLayout(inflater.context)
            if (attachToParent) parent?.addView(frame)
            return ActivityMpinBinding(frame)
        }
    }
}
