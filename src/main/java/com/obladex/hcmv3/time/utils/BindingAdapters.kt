package com.obladex.hcmv3.time.utils

import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

/** Binding adapters of the time module's activity_time_log_map binding. */
object BindingAdapters {
    /** While scanning, the bar sweeps up and down over its parent; otherwise it stands still. */
    @JvmStatic
    fun setIsScan(view: View, isScan: Boolean) {
        if (!isScan) return view.clearAnimation()
        val sweep = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f
        )
        sweep.duration = 1500
        sweep.repeatCount = Animation.INFINITE
        sweep.repeatMode = Animation.REVERSE
        view.startAnimation(sweep)
    }

    @JvmStatic
    fun loadImage(view: ImageView, bitmap: Bitmap?) = view.setImageBitmap(bitmap)
}
