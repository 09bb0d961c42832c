package app.support

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.Window

/** Gives a dialog's window its background and window flags; returns the window for the status bar colour. */
object WindowStyler {
    @JvmStatic
    fun style(window: Window, background: Drawable, dialog: Dialog, flags: Int): Window {
        window.setBackgroundDrawable(background)
        window.addFlags(flags)
        return window
    }

    @JvmStatic
    fun styleWindow(window: Window, background: Drawable, dialog: Dialog, flags: Int): Window =
        style(window, background, dialog, flags)

    @JvmStatic
    fun apply(window: Window, fullScreenBackground: Drawable, dialog: Dialog, flags: Int): Window =
        style(window, fullScreenBackground, dialog, flags)

    @JvmStatic
    fun applyDialogStyle(window: Window, background: Drawable, dialog: Dialog, flags: Int): Window =
        style(window, background, dialog, flags)

    @JvmStatic
    fun applyBackground(window: Window, background: Drawable, dialog: Dialog, flags: Int): Window =
        style(window, background, dialog, flags)
}

/** WindowStyler.style under the name the team leave calendar calls it by. */
fun Window.setupStatusAndNavigationBarColors(background: Drawable, dialog: Dialog, flags: Int): Window =
    WindowStyler.style(this, background, dialog, flags)
