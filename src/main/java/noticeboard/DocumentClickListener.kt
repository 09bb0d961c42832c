package noticeboard

import android.view.View
import app.noticeboard.pdfviewer.AttachmentsCallback
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument

/** A tap on an attachment fetches that document and opens it (AttachmentsCallback). */
class DocumentClickListener(private val adapter: AttachmentAdapter, private val document: NoticeDocument) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = adapter.viewModel
        viewModel.noticeDocument = document
        viewModel.authSettings.refreshAccessToken(AttachmentsCallback(true, viewModel))
    }
}
