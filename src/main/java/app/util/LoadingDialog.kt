/*
 * Builds a non-cancelable, untitled dialog that shows the loading_animation layout. Both companion
 * functions and Creator.create funnel into Creator.createAndShow, which constructs, shows and
 * styles the dialog and returns it already visible. Since back presses cannot cancel it, whoever
 * receives it has to dismiss it.
 */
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

        /** The name other screens create the dialog by; it is shown, as Creator.createAndShow does. */
        fun create(context: Context): LoadingDialog = Creator.createAndShow(context)
        fun createAndShow(context: Context): LoadingDialog = Creator.createAndShow(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.loading_animation)

    }

    object Creator {

        /** createAndShow under the name the worksheet screen calls. */
        @JvmStatic
        fun create(context: Context): LoadingDialog = createAndShow(context)

        @JvmStatic
        fun createAndShow(context: Context): LoadingDialog {
            val loadingDialog =
                LoadingDialog(context, R.style.loading_dialog_style)
            loadingDialog.setCancelable(false)
            // The title feature must be requested before content is set, and onCreate sets content
            // during show(), so this call has to come before show().
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingDialog.show()
            // The transparent background keeps only the layout's own drawing visible; window is
            // non-null for a Dialog.
            loadingDialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.colorTransparent
                    )
                )
            )
            // This flag is required for the statusBarColor assignment below to take effect.
            loadingDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            loadingDialog.window!!.statusBarColor =
                ContextCompat.getColor(context, R.color.colorTransparentBlack)
            return loadingDialog
        }
    }

}
