/*
 * Holds the state shared by the reimbursement other-item form. It keeps the injected format,
 * context, session and repository dependencies, plus mutable slots for a profile callback, the
 * pending approval item, the details JSON, the custom field builders and the cost type.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.thingstodo.repository.ThingsToDoRepository
import app.ui.adapter.AttachmentPreviewAdapter
import app.util.FormatSelector
import org.json.JSONObject

/**
 * ViewModel for the reimbursement other-item form.
 */
class ReimbursementOtherItemFormViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    @JvmField val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository): ViewModel() {

    var callback : ProfileActionCallback? = null

    var pendingItem: ApprovalItemModel? = null

    var detailsJson: JSONObject? = null

    public val customFields = ArrayList<ApprovalPayloadBuilder>()

    public var costType = "cost"

    public val fileStore = AttachmentPreviewAdapter(context)

    public val attachments = OtRequestObservable()
    /**
     * adapter returns the fileStore instance itself, so both names refer to one object.
     */
    val adapter get() = fileStore
}
