package app.support

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.Window

/**
 * Styles a dialog's window: sets its background and adds the window flags, and returns the window
 * so the caller sets the status bar colour.
 */
object WindowStyler {
    fun style(window: Window, fullScreenBackground: Drawable, dialog: Dialog, flags: Int): Window {
        window.setBackgroundDrawable(fullScreenBackground)
        dialog.window!!.addFlags(flags)
        return dialog.window!!
    }

    fun apply(window: Window, fullScreenBackground: Drawable, dialog: Dialog, flags: Int) = style(window, fullScreenBackground, dialog, flags)
    fun styleWindow(window: Window, fullScreenBackground: Drawable, dialog: Dialog, flags: Int) = style(window, fullScreenBackground, dialog, flags)
    fun applyDialogStyle(window: Window, fullScreenBackground: Drawable, dialog: Dialog, flags: Int) = style(window, fullScreenBackground, dialog, flags)
    fun applyBackground(window: Window, fullScreenBackground: Drawable, dialog: Dialog, flags: Int) = style(window, fullScreenBackground, dialog, flags)
}
