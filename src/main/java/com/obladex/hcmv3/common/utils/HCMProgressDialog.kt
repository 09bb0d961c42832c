/*
 * Provides a progress dialog with a fixed layout and style that cannot be cancelled and has no
 * title. It is shown at once over a shaded window background.
 */
package com.obladex.hcmv3.common.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.obladex.hcmv3.common.R

class HCMProgressDialog(context: Context?, theme: Int) : Dialog(context!!, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs on the first show(), so the layout is set only after creator has requested
        // no title.
        setContentView(R.layout.layout_hcm_progress)
    }

    companion object {
        fun creator(context: Context): Dialog {
            val dialog = HCMProgressDialog(context, R.style.MyDialog)
            dialog.setCancelable(false)
            // This must come before show(), because window features cannot be requested once
            // content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.show()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.dia_bg_shadow)))
            // Colouring the status bar needs API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window: Window = dialog.window!!
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                dialog.window!!.setStatusBarColor(ContextCompat.getColor(context, R.color.transparent_color))
            }
            return dialog
        }
    }
}
