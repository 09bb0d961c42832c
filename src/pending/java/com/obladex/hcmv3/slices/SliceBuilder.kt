package com.obladex.hcmv3.slices

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.core.graphics.drawable.IconCompat
import androidx.slice.Slice

import com.obladex.hcmv3.R
import com.obladex.hcmv3.ui.activity.SplashActivity

import app.attachment.d_2
import app.attachment.e_2
import app.attachment.f_2
import app.attachment.g_2

abstract class SliceBuilder(
        val context: Context,
        val sliceUri: Uri) {

    protected val handler: Handler

    init {
        // Posts always run on the main thread, whatever thread built the slice.
        handler = Handler(Looper.getMainLooper())
    }

    fun buildSliceAction(): g_2 {
        val intent = Intent(context, SplashActivity::class.java)
        // FLAG_IMMUTABLE is required when targeting Android 12 or later. Request code 0 with the
        // same intent yields the same PendingIntent on every call.
        val contentPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val icon = IconCompat.createWithResource(context, com.obladex.hcmv3.R.drawable.attendance)
        return g_2(contentPendingIntent, icon, context.getString(R.string.app_name))
    }

    abstract fun buildSlice(): Slice

    fun notifySliceChanged() {
        // Notifying the slice URI makes the system bind this slice again.
        context.getContentResolver().notifyChange(sliceUri, null)
    }

    /**
     * Fallback for unmatched URIs. Its action opens SplashActivity.
     */
    class DefaultSlice(context: Context, sliceUri: Uri) : SliceBuilder(context, sliceUri) {

        override fun buildSlice(): Slice {
            val sliceView: d_2 = e_2(context, sliceUri)
            val ad = f_2()
            ad.c = context.getString(R.string.action_settings)
            ad.d = false
            ad.b = buildSliceAction()
            sliceView.c.b(ad)
            sliceView.c.c()
            return (sliceView.c as o1.e_2).f()
        }
    }
}
