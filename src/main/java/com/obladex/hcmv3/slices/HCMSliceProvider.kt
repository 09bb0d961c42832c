/*
 * Serves Android slices. Each requested Uri is mapped once to a SliceBuilder, which is kept in a
 * per-provider cache and asked for a fresh Slice on every bind. The Uri path selects the
 * attendance slice kind. When the path does not match, the name query parameter decides, and a
 * default slice is used when neither matches.
 */
package com.obladex.hcmv3.slices

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.slice.Slice
import androidx.slice.SliceProvider

import app.attendance.slice.AttendanceSlice

class HCMSliceProvider : SliceProvider() {
    lateinit var contextNonNull: Context
    private val sliceCache = mutableMapOf<Uri, SliceBuilder>()
    override fun onCreateSliceProvider(): Boolean {
        // Returning false reports a failed start when no context is available, and contextNonNull
        // stays unset.
        contextNonNull = context ?: return false
        return true
    }

    override fun onBindSlice(sliceUri: Uri): Slice {
        Log.e("SLICE_DEV", "onBindSlice")
        Log.e("SLICE_DEV", sliceCache.size.toString())
        // The cache key is the whole Uri, query included, so the same path with different
        // parameters gets its own builder; buildSlice still runs on every call.
        return sliceCache.getOrPut(sliceUri) {
            Log.e("SLICE_DEV", "createNewSlice")
            Log.e("SLICE_DEV", sliceUri.toString())
            when (sliceUri.path) {
                "/checkin" -> AttendanceSlice(contextNonNull, sliceUri, "CHECKIN")
                "/checkout" -> AttendanceSlice(contextNonNull, sliceUri, "CHECKOUT")
                "/leaveb" -> AttendanceSlice(contextNonNull, sliceUri, "LBALANCE")
                else -> {
                    // A missing name parameter becomes an empty string and so falls to
                    // DefaultSlice, as does any unknown name.
                    val name = sliceUri.getQueryParameter("name")
                    when (name ?: "") {
                        "CHECK_IN" -> AttendanceSlice(contextNonNull, sliceUri, "CHECKIN")
                        "CHECK_OUT" -> AttendanceSlice(contextNonNull, sliceUri, "CHECKOUT")
                        "LEAVE_BALANCE" -> AttendanceSlice(
                            contextNonNull,
                            sliceUri,
                            "LBALANCE"
                        )
                        else -> SliceBuilder.DefaultSlice(contextNonNull, sliceUri)
                    }
                }
            }
        }.buildSlice()

    }

    override fun onSlicePinned(sliceUri: Uri) {
        Log.e("SLICE_DEV", "onSlicePinned")
    }

    override fun onSliceUnpinned(sliceUri: Uri) {
        Log.e("SLICE_DEV", "onSliceUnpinned")
    }

    /**
     * Process-wide mutable values that start at zero and false and are shared by every provider
     * instance.
     */
    companion object {
        var lastLatitude = 0.0
        var lastLongitude = 0.0
        var debugEnabled = false
    }
}
