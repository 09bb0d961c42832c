package app.approval

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

/**
 * Sets a dialog up the way the search pickers do (window background colour, layout) and returns
 * the view with the given id from it.
 */
object DialogInflater {
    @JvmStatic
    fun inflate(window: Window?, backgroundColor: Int, dialog: Dialog, layoutId: Int, viewId: Int): View {
        window!!.setBackgroundDrawable(ColorDrawable(backgroundColor))
        dialog.setContentView(layoutId)
        return dialog.findViewById(viewId)
    }

    @JvmStatic
    fun inflateAndFind(window: Window?, backgroundColor: Int, dialog: Dialog, layoutId: Int, viewId: Int) =
        inflate(window, backgroundColor, dialog, layoutId, viewId)

    @JvmStatic
    fun setContentAndFind(window: Window?, backgroundColor: Int, dialog: Dialog, layoutId: Int, viewId: Int) =
        inflate(window, backgroundColor, dialog, layoutId, viewId)
}
