/*
 * Holds the state of the promotion request detail screen: the approver and attachment lists and
 * their adapters, the request being shown, and the fields of a file picked for upload. The approve
 * or reject action and the file upload follow the same path. Each builds an org.json payload and
 * converts it to a Gson JsonObject. It then asks authSettings to refresh the access token, and
 * only in onStateSuccess launches a main-thread coroutine that calls the repository. Results go to
 * the view (ProfileActionCallback) and the tracker (PairCallback); signout logs out and failure
 * shows an error flag.
 */
package app.requisition

import com.google.gson.JsonObject
import android.content.Context
import android.util.Base64
import androidx.lifecycle.ViewModel
import app.approval.JsonUtils
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.ui.adapter.AttachmentAdapter4
import app.ui.adapter.PromotionStatusAdapter
import app.ui.adapter.TitleListAdapter
import app.auth2.AuthSessionManager
import app.state.StateCallback
import app.thingstodo.repository.fileUploadCoroutine
import app.thingstodo.repository.ThingsToDoRepository
import com.google.gson.JsonParser
import app.util.ContentException
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.DataWriteException
import app.util.FormatSelector
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedHashMap
import java.io.IOException

/**
 * The context builds every adapter below and supplies the string resources for messages, and
 * authSettings gates each network call.
 */
class PromotionRequestDetailViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    @JvmField
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) : ViewModel() {

    /**
     * Receives refresh, setFlag and updateItems calls; each call is null-safe, so without a view
     * those UI updates are skipped.
     */
    var view: ProfileActionCallback? = null

    // ── Dropdown / Chooser State ──────────────────────────────────────────────

    val remarksHolder = PromotionRequestForm()
    /**
     * This list is passed to attachmentAdapter when the adapter is built.
     */
    val attachmentNames = ArrayList<String>()
    val items = ArrayList<SelectedIndex>()
    val attachmentAdapter = CustomDropDownAdapter(context, attachmentNames)
    /**
     * Gains one Approver per successful upload, and the whole list is handed to uploadHelper again
     * after each one.
     */
    val uploadedFiles = ArrayList<Approver>()
    val uploadHelper = AttachmentAdapter4(context)
    val selectedFiles = ArrayList<Approver?>()
    val approvalHelper = TitleListAdapter(context)
    val fileHelper = PromotionStatusAdapter(context)

    // ── Request Data ──────────────────────────────────────────────────────────

    val approverList = ArrayList<ApprovalSummary>()
    @JvmField
    var nextApproverCode: Int = 0
    val skippedApprovers = ArrayList<ApprovalSummary>()
    /**
     * Dereferenced with !! after a post succeeds and after an IOException, so it must be set
     * before either action runs.
     */
    var tracker: PairCallback? = null

    @JvmField
    var currentRequest: PromotionRequest? = null
    var requestJson: JSONObject? = null

    // ── File Upload State ─────────────────────────────────────────────────────

    @JvmField
    var fileBytes: ByteArray? = null
    @JvmField
    var fileName: String? = null
    @JvmField
    var fileSize: Long = 0
    @JvmField
    var fileTitle: String? = null
    @JvmField
    var fileCount: Int = 0
    @JvmField
    var fileIndex: Int = 0
    @JvmField
    var contentType: String? = null

    // ── The names the promotion request screen reads these by ────────────────
    val details: PromotionRequestForm get() = remarksHolder
    /**
     * These properties forward to the fields above, so setting profileActionCallback sets view and
     * both network paths then see it.
     */
    var profileActionCallback: ProfileActionCallback? get() = view; set(value) { view = value }
    var pairCallback: PairCallback? get() = tracker; set(value) { tracker = value }
    var requestItem: PromotionRequest? get() = currentRequest; set(value) { currentRequest = value }
    var selectedApproverCode: Int get() = nextApproverCode; set(value) { nextApproverCode = value }
    val dateHelper: FormatSelector get() = dateFormatAdapter
    fun formatValue(valueString: String): String = formatOrDash(valueString)
    /** The request's own attached documents and their list. */
    val attachments: ArrayList<Approver?> get() = selectedFiles
    val approvers: ArrayList<SelectedIndex> get() = items
    val approverNames: ArrayList<String> get() = attachmentNames
    /** The approver spinner's adapter. */
    val approverAdapter: CustomDropDownAdapter get() = attachmentAdapter
    /** The organisation levels grid. */
    val imageAdapter: PromotionStatusAdapter get() = fileHelper
    /** The documents the approver uploaded. */
    val documentAdapter: AttachmentAdapter4 get() = uploadHelper
    val taskRunner: AuthSessionManager get() = authSettings

    // ── Approve / Reject ──────────────────────────────────────────────────────

    fun approveRejectRequest(
        request: PromotionRequest?,
        viewMode: Int,
        position: Int,
        positionChild: Int
    ) {
        val requestJson = JSONObject()

        // Mode 8 writes reject/R and mode 4 writes approve/C; any other value writes neither key,
        // and later shows no success message.
        when (viewMode) {
            8 -> {
                requestJson.put("action", "reject")
                requestJson.put("approval", "R")
            }
            4 -> {
                requestJson.put("action", "approve")
                requestJson.put("approval", "C")
            }
        }

        // A null request throws here, before the token refresh or any network call.
        requestJson.put("requestId", request!!.requestId)
        requestJson.put("reqDetailId", request.reqDetailId)
        JsonUtils.putCountAndTimestamp(
            requestJson, "nextApproverCode", nextApproverCode,
            "authIpAddress"
        )
        // Null remarks are sent as an empty string, and other remarks are trimmed first.
        requestJson.put("remarks", remarksHolder.remarks?.trim() ?: "")
        requestJson.put("skipped", request.skipped)
        requestJson.put("levelAfterSkipped", request.levelAfterSkipped)

        // A JSONObject's text always parses to a JSON object, so the cast holds; the Gson copy is
        // what the repository receives.
        val approvalSubmitted: JsonObject = JsonParser.parseString(
            requestJson.toString()
        ) as JsonObject

        // The payload is fully built before the refresh and captured by the callback, so later
        // edits to remarks don't change it.
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateSuccess() {
                view?.refresh()
                // The scope uses the main dispatcher, so the callbacks that follow run on the main
                // thread.
                val coroutineJob3 = CoroutineScope(Dispatchers.Main)
                coroutineJob3.launch {
                    // LinkedHashMap keeps the keys in insertion order. Both branches fill the same
                    // keys and differ only in success; for example, position 2 and child 0 give
                    // position "2", positionChild "0", success "true".
                    val flag: MutableMap<String, String> = LinkedHashMap()
                    try {
                        repository.postAction(approvalSubmitted)
                        when (viewMode) {
                            4 -> tracker!!.onPair("s", context.resources.getString(R.string.thinks_approved))
                            8 -> tracker!!.onPair("s", context.resources.getString(R.string.thinks_denied))
                        }
                        flag.put("api", "approve")
                        flag.put("objectId", request.objectId.toString())
                        flag.put("moduleId", request.moduleId.toString())
                        flag.put("position", position.toString())
                        flag.put("positionChild", positionChild.toString())
                        flag.put("success", "true")
                        view?.updateItems(flag)
                    } catch (e: IOException) {
                        view?.setFlag("", false)
                        // A failure without a message would throw here.
                        tracker!!.onPair("e", e.message!!)
                        flag.put("api", "approve")
                        flag.put("objectId", request.objectId.toString())
                        flag.put("moduleId", request.moduleId.toString())
                        flag.put("position", position.toString())
                        flag.put("positionChild", positionChild.toString())
                        flag.put("success", "false")
                        view?.updateItems(flag)
                    }
                }
            }

            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.error_processing_request), true)
            }
        })
    }

    /**
     * A value of "null" in any letter case, or an empty value, becomes "-". For example, "NULL"
     * gives "-", while a single space stays as it is.
     */
    fun formatOrDash(
        valueString: String
    ): String {
        return when {
            valueString.equals("null", ignoreCase = true) || valueString.isEmpty() -> "-"
            else -> valueString
        }
    }

    /**
     * Calls refresh on the view before the token refresh, unlike approveRejectRequest, which calls
     * it only after a successful refresh.
     */
    fun uploadFile() {
        view?.refresh()

        val payload = JSONObject()
        // If a put throws, the stack trace is printed and the payload is sent with whatever keys
        // were already added.
        try {
            payload.put("documentCode", 0)
            payload.put("requestId", currentRequest!!.requestId)
            payload.put("approvalLevel", currentRequest!!.approvalLevel)
            payload.put("employeeCode", 0)
            payload.put("fileTitle", fileTitle)
            payload.put("fileName", fileName)
            payload.put("fileContent", Base64.encodeToString(fileBytes, Base64.DEFAULT))
            // Sent as a string, so a size of 2048 goes out as "2048".
            payload.put("fileSize", "" + fileSize)
            payload.put("contentType", contentType)
            payload.put("fileSource", "PromotionRequest")
            payload.put("referenceId", 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val approvalSubmitted: JsonObject = JsonParser.parseString(payload.toString()) as JsonObject

        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.error_processing_request), true)
            }

            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateSuccess() {
                val coroutineJob4 = CoroutineScope(Dispatchers.Main)
                coroutineJob4.launch {
                    val flag: MutableMap<String, String> = LinkedHashMap()
                    try {
                        // The response is cast to DataIntResponse, and its integer data becomes
                        // the level of the new Approver entry.
                        val codeKeptForSettings = repository.apiRequest { repository.fileUploadCoroutine(approvalSubmitted) }
                                as DataIntResponse
                        tracker!!.onPair("s", context.resources.getString(R.string.file_uploaded))
                        val codeKeptInSettings = codeKeptForSettings.data
                        // fileName must still be set when the response arrives, because it becomes
                        // the entry's display name.
                        val uploadedName = fileName!!
                        // the content type has to be set before an upload completes
                        contentType!!
                        // An Approver object serves as the record of the uploaded file, holding
                        // the returned number as its level and the file name as its name.
                        val tempDocument = Approver()
                        tempDocument.level = codeKeptInSettings
                        tempDocument.name = uploadedName
                        uploadedFiles.add(tempDocument)
                        uploadHelper.updateList(context, uploadedFiles)
                        flag.put("api", "fileUpload")
                        view?.updateItems(flag)
                    } catch (e: DataReadException) {
                        view?.setFlag("", false)
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        view?.setFlag("", false)
                    }
                }
            }

        })
    }

    /**
     * The refresh result is handled by AAttachmentStateHandler, which receives this view model.
     */
    fun refreshDetail() {

        authSettings.refreshAccessToken(
            AAttachmentStateHandler(this)
        )
    }
}
