/*
 * Opens a travel-request attachment when its preview is clicked, or starts getting it if it is not
 * cached. The item's code is stored on the activity as retryCount. Its message is used as the file
 * name to look for in an Attachments folder under the external cache. If the file exists, the
 * activity opens it. Otherwise, on Android Q and later, an AttachmentDownloadCallback is submitted
 * with the stored value; on older versions, a storage-permission request is launched.
 */
package app.handlers

import android.os.Build
import app.requisition.AttachmentDownloadCallback
import app.requisition.ErrorDetail
import app.ui.adapter.AttachmentPreviewAdapter
import com.obladex.hcmv3.thingstodo.ui.activity.TravelRequestDestinationActivity
import java.io.File
import java.io.IOException

class TravelAttachmentListener (
    private val activity: TravelRequestDestinationActivity
) : AttachmentPreviewAdapter.AttachmentPreviewClickListener {

    override fun onAttachmentClick(item: ErrorDetail?) {
        // A null item is ignored, with nothing stored and no file touched.
        if (item != null) {
            // Stored before any branch. The Q-and-later branch reads it back from the activity,
            // and the permission branch passes nothing else.
            activity.retryCount = item.code
            val attachmentDir = File("${activity.applicationContext.externalCacheDir}${File.separator}MI_HCM/Attachments")
            if (!attachmentDir.exists()) {
                // The outcome of mkdirs is not checked.
                attachmentDir.mkdirs()
            }
            val file = File("${activity.applicationContext.externalCacheDir}${File.separator}MI_HCM/Attachments${File.separator}${item.message}")
            if (file.exists()) {
                try {
                    // An IOException is printed and swallowed, and the method returns without
                    // downloading.
                    activity.openFileWithViewer(activity.applicationContext, file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return
            }
            // At API 29 (Q) and above, no permission is requested here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val viewModel = activity.viewModel
                val retryVal = activity.retryCount
                viewModel.authSettings.submit(
                    AttachmentDownloadCallback(viewModel, retryVal)
                )
                return
            }
            // Older Android versions need the storage permission before downloading
            activity.resultLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        }
    }
}
