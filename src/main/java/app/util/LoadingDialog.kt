package app.util

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat

class LoadingDialog(context: Context, theme: Int) : Dialog(context, theme) {

    companion object {
        const val DEFAULT_FLAG = 0

        /** Builds the loading dialog as Creator.createAndShow does, without showing it. */
        fun create(context: Context): LoadingDialog {
            val loadingDialog = LoadingDialog(context, R.style.loading_dialog_style)
            loadingDialog.setCancelable(false)
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            return loadingDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.loading_animation)

    }

    object Creator {

        @JvmStatic
        fun createAndShow(context: Context): LoadingDialog {
            val loadingDialog =
                LoadingDialog(context, R.style.loading_dialog_style)
            // Back presses and outside touches do not dismiss it, so callers must call dismiss().
            loadingDialog.setCancelable(false)
            // This must come before show(). show() runs onCreate, which sets the content view, and
            // requesting a window feature after that throws.
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingDialog.show()
            loadingDialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.colorTransparent
                    )
                )
            )
            // Without this flag, the status bar colour set below is not drawn.
            loadingDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            loadingDialog.window!!.statusBarColor =
                ContextCompat.getColor(context, R.color.colorTransparentBlack)
            return loadingDialog
        }
    }

}
