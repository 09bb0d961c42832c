/*
 * Opens a leave-request attachment when its list item is clicked, or starts getting it if it is
 * not yet cached. The item's position is first stored on the activity as pageIndex. The code then
 * looks for a file named after the item's label in an Attachments folder under the external cache.
 * If the file exists, the activity opens it. Otherwise, on Android Q and later, a
 * DownloadAttachmentCallback is submitted with that index; on older versions, a storage-permission
 * request is launched.
 */
package app.handlers

import android.os.Build
import app.requisition.CachedItem
import app.requisition.DownloadAttachmentCallback
import app.ui.adapter.HolidayAdapter
import com.obladex.hcmv3.thingstodo.ui.activity.LeaveRequestDetailActivity
import java.io.File
import java.io.IOException

class LeaveAttachmentListener(
    private val activity: LeaveRequestDetailActivity
) : HolidayAdapter.OnItemClickListener {

    override fun onItemClick(item: CachedItem) {
        if (item != null) {
            // This is stored before any branch runs. The Q-and-later branch reads it back from the
            // activity, and the permission branch passes no index, so this field is the only
            // record of which item was chosen.
            activity.pageIndex = item.position
            val attachmentDir = File("${activity.applicationContext.externalCacheDir}${File.separator}MI_HCM/Attachments")
            if (!attachmentDir.exists()) {
                // The result of mkdirs is not checked; if creation fails, the cached-file check
                // below simply finds nothing.
                attachmentDir.mkdirs()
            }
            // The cache key is the item's label used as the file name, so two items with the same
            // label resolve to the same cached file.
            val file = File("${activity.applicationContext.externalCacheDir}${File.separator}MI_HCM/Attachments${File.separator}${item.label}")
            if (file.exists()) {
                try {
                    // If opening throws an IOException, the trace is printed and the method still
                    // returns, so no download is started.
                    activity.openFile(activity.applicationContext, file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return
            }
            // Build.VERSION_CODES.Q is API 29. From that level on, no permission request is made
            // here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val viewModel = activity.viewModel
                val pageVal = activity.pageIndex
                viewModel.authSettings.submit(
                    DownloadAttachmentCallback(viewModel, pageVal)
                )
                return
            }
            // Older Android versions need the storage permission before downloading
            activity.resultLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        }
    }
}
