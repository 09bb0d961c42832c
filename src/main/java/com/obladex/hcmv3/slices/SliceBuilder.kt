/*
 * Provides the base for slice builders. Each builder holds the context and Uri it was made for, a
 * main-thread Handler, a shared tap action that opens SplashActivity, and a way to tell hosts the
 * slice changed so that they bind again. Subclasses supply buildSlice, and DefaultSlice is the
 * fallback with a single settings row.
 */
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

import androidx.slice.builders.ListBuilder
import androidx.slice.builders.SliceAction

abstract class SliceBuilder(
        val context: Context,
        val sliceUri: Uri) {

    protected val handler: Handler

    init {
        // Bound to the main looper, so work posted from any thread runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
    }

    fun buildSliceAction(): SliceAction {
        val intent = Intent(context, SplashActivity::class.java)
        // Request code 0 and an equal Intent give every builder a matching PendingIntent, and
        // FLAG_IMMUTABLE stops the receiver from altering the intent.
        val contentPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val icon = IconCompat.createWithResource(context, com.obladex.hcmv3.R.drawable.attendance)
        return SliceAction(contentPendingIntent, icon, context.getString(R.string.app_name))
    }

    abstract fun buildSlice(): Slice

    fun notifySliceChanged() {
        // Notifying on the slice Uri makes hosts bind again, which leads back to onBindSlice and
        // the cached builder's buildSlice.
        context.getContentResolver().notifyChange(sliceUri, null)
    }

    /** notifySliceChanged under the name the slice's callbacks use. */
    fun notifySliceChange() = notifySliceChanged()

    class DefaultSlice(context: Context, sliceUri: Uri) : SliceBuilder(context, sliceUri) {

        override fun buildSlice(): Slice {
            // INFINITY marks the content as never going stale.
            val sliceView = ListBuilder(context, sliceUri, ListBuilder.INFINITY)
            val ad = ListBuilder.RowBuilder()
            ad.setTitle(context.getString(R.string.action_settings), false)
            ad.setPrimaryAction(buildSliceAction())
            sliceView.addRow(ad)
            return sliceView.build()
        }
    }
}
