package app.requisition

import android.content.Context
import app.auth2.AuthSessionManager
import app.state.StateCallback
import app.ui.adapter.TransferStatusAdapter
import app.util.CustomDropDownAdapter

/** An uploaded transfer document: its code and file name, shown in the attachment list. */
typealias Attachment3 = LabeledIndex

var LabeledIndex.id: Int
    get() = index
    set(value) { index = value }

var LabeledIndex.name: String?
    get() = label
    set(value) { label = value }

/** One organisation level of a transfer request (entity name and level name). */
typealias OrgLevel = StringPair

/** The transfer request screen's bound texts. */
typealias RemarksHolder2 = DetailData

/** The names the transfer request screen calls these by. */
fun AuthSessionManager.fetchOrgLevels(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
fun CustomDropDownAdapter.bind(context: Context, names: ArrayList<String>) = updateItems(context, names)
fun TransferStatusAdapter.setItems(context: Context, levels: ArrayList<OrgLevel?>) = updateTransferStatuses(context, levels)
fun app.ui.adapter.AttachmentListAdapter2.setItems(context: Context, files: ArrayList<Attachment3>) = updateList(context, files)

/** Deletes a document the approver added (DELETE /document/approvaldocument). */
suspend fun app.thingstodo.repository.ThingsToDoRepository.deleteAttachments(documentCode: Int) =
    api.doDeleteAttachments(documentCode, 0)

/** A promotion document (attached or uploaded): its code and file name. */
var Approver.documentId: Int
    get() = level
    set(value) { level = value }

var Approver.documentName: String?
    get() = name
    set(value) { name = value }

/** An approver choice: the employee code it stands for. */
var SelectedIndex.employeeCode: Int
    get() = index
    set(value) { index = value }

fun CustomDropDownAdapter.updateList(context: Context, names: ArrayList<String>) = updateItems(context, names)
val app.util.FormatSelector.formatter: app.util.DateFormatter? get() = dateFormatter

/** Shows a failed call's message, as the delete callbacks report errors. */
fun app.callbacks.ProfileActionCallback.handleError(e: Exception, flag: Boolean) = setFlag(e.message.toString(), flag)
