/*
 * Opens a transfer-request attachment when its list item is clicked, or starts getting it if it is
 * not cached. The item's index is stored on the activity as selectedIndex. The code then looks for
 * a file named after the item's label in an Attachments folder under the external cache. If the
 * file exists, the activity opens it. Otherwise, on Android Q and later, a
 * DownloadAttachmentCallback2 is submitted with that index; on older versions, a storage
 * permission is requested through the galleryLauncher.
 */
package app.handlers

import android.os.Build
import app.requisition.DownloadAttachmentCallback2
import app.requisition.LabeledIndex
import app.ui.adapter.SimpleListAdapter
import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity
import java.io.File
import java.io.IOException

class TransferAttachmentListener(
    private val activity: TransferRequestDetailActivity
) : SimpleListAdapter.OnSimpleItemClickListener {

    override fun onSimpleItemClick(item: LabeledIndex) {
        if (item != null) {
            // This is stored before branching. The Q-and-later branch reads it back, and the
            // permission branch leaves it on the activity as the record of the chosen item.
            activity.selectedIndex = item.index
            val attachmentDir = File("${activity.applicationContext.externalCacheDir}${File.separator}MI_HCM/Attachments")
            if (!attachmentDir.exists()) {
                // The result of mkdirs is ignored; a failure only means the cached file is not
                // found below.
                attachmentDir.mkdirs()
            }
            // Items that share a label map to the same cached file.
            val file = File("${activity.applicationContext.externalCacheDir}${File.separator}MI_HCM/Attachments${File.separator}${item.label}")
            if (file.exists()) {
                try {
                    // An IOException is printed and the method still returns, without starting a
                    // download.
                    activity.openFileWithViewer(activity.applicationContext, file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val viewModel = activity.viewModel
                val indexVal = activity.selectedIndex
                viewModel.authSettings.submit(
                    DownloadAttachmentCallback2(viewModel, indexVal)
                )
                return
            }
            // Older Android versions need the storage permission before downloading
            activity.galleryLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        }
    }
}
