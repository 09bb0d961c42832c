package activityfeed

import android.app.Dialog
import android.view.View

/**
 * Sets a dialog up the way the pickers do (window feature, title, layout) and returns the view
 * with the given id from it.
 */
object DialogLayoutInflater {
    @JvmStatic
    fun inflate(dialog: Dialog, feature: Int, title: String, layoutId: Int, viewId: Int): View {
        dialog.requestWindowFeature(feature)
        dialog.setTitle(title)
        dialog.setContentView(layoutId)
        return dialog.findViewById(viewId)
    }

    @JvmStatic
    fun setUp(dialog: Dialog, feature: Int, title: String, layoutId: Int, viewId: Int) = inflate(dialog, feature, title, layoutId, viewId)
}
