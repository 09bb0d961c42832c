package app.handlers

import android.os.Build
import app.requisition.AttachmentDownloadCallback3
import app.requisition.RequestRef
import app.ui.adapter.AttachmentListAdapter
import com.obladex.hcmv3.thingstodo.ui.activity.RecruitmentRequisitionDActivity
import java.io.File

/**
 * Opens a tapped requisition attachment from the cache or starts its download; below API 29 the
 * storage permission comes first (PermissionCallback then downloads the attachment in count).
 */
class RecruitmentAttachmentListener(private val activity: RecruitmentRequisitionDActivity) :
    AttachmentListAdapter.OnAttachmentClickListener {

    override fun onAttachmentClick(attachment: RequestRef?) {
        if (attachment == null) return
        activity.count = attachment.detailRef
        val file = File("${activity.applicationContext.externalCacheDir}${File.separator}MI_HCM/Attachments${File.separator}${attachment.requestId}")
        if (file.exists()) {
            activity.openFile(activity.applicationContext, file)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.viewModel.authSettings.refreshAccessToken(AttachmentDownloadCallback3(activity.viewModel, activity.count))
            return
        }
        activity.resultLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
    }
}
