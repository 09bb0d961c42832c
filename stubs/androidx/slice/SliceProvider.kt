/*
 * Stand-in for androidx.slice.SliceProvider (slice-core, not served): a ContentProvider whose
 * slices are built by onBindSlice. Only the members the app's HCMSliceProvider overrides; the
 * content-provider queries answer nothing.
 */
package androidx.slice

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

abstract class SliceProvider : ContentProvider() {
    abstract fun onCreateSliceProvider(): Boolean
    abstract fun onBindSlice(sliceUri: Uri): Slice?
    open fun onSlicePinned(sliceUri: Uri) {}
    open fun onSliceUnpinned(sliceUri: Uri) {}

    override fun onCreate(): Boolean = onCreateSliceProvider()
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String = "vnd.android.slice"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
