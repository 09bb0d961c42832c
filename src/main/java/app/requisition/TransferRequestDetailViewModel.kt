/*
 * Backs a transfer-request detail screen: it uploads a document for the request's current approval
 * level and posts approve or reject decisions. Each action first builds a JSON payload and then
 * asks AuthSessionManager to refresh the access token with a StateCallback. Only onStateSuccess
 * launches the repository call, in a Main-dispatcher coroutine. onStateFailure shows the
 * connection-failure text through actionCallback, and onStateSignout logs out. Results reach the
 * screen through pairCallback as a code and a message, and through actionCallback.updateItems as a
 * map whose "api" key names the finished operation.
 */
package app.requisition

import android.content.Context
import android.util.Base64
import androidx.lifecycle.ViewModel
import app.approval.JsonUtils
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.state.StateCallback
import app.thingstodo.repository.fileUploadCoroutine
import app.thingstodo.repository.ThingsToDoRepository
import app.ui.adapter.AttachmentListAdapter2
import app.ui.adapter.SimpleListAdapter
import app.ui.adapter.TransferStatusAdapter
import com.google.gson.JsonParser
import app.util.ContentException
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.DataWriteException
import app.util.FormatSelector
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.JsonObject
import java.io.IOException

/**
 * context builds the list adapters below and reads the string resources that the callbacks show.
 */
class TransferRequestDetailViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    @JvmField
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository) : ViewModel() {
    /**
     * Receives ("s", text) after a successful call and ("e", message) after a failed approval. It
     * is dereferenced with !! at those points, so it must be set before any call completes.
     */
    var pairCallback: PairCallback? = null
    var actionCallback: ProfileActionCallback? = null
    /** The names the screen and the callbacks set and read these two by. */
    var view: ProfileActionCallback? get() = actionCallback; set(value) { actionCallback = value }
    var messenger: PairCallback? get() = pairCallback; set(value) { pairCallback = value }
    /**
     * Passed with the key "nextApproverCode" to JsonUtils.putCountAndTimestamp when an approval is
     * built.
     */
    @JvmField
    var approverCode = 0
    /**
     * Supplies requestId and approvalLevel to the upload payload; fileUpload asserts it non-null.
     */
    var currentRequest: TransferRequest? = null
    lateinit var requestJson: JSONObject
    var lastStatus: Int = 0
    var retryCount: Int = 0

    /**
     * fileBytes, fileName, fileTitle, contentType and fileSize describe the picked file and must
     * be set before fileUpload is called. The bytes are sent Base64-encoded with Base64.DEFAULT,
     * which wraps the output in lines.
     */
    @JvmField
    var fileBytes: ByteArray? = null
    @JvmField
    var fileName: String? = null
    @JvmField
    var fileTitle: String?=null
    @JvmField
    var contentType: String? = null
    /**
     * Sent as a string, so 2048 goes out as "2048".
     */
    @JvmField
    var fileSize: Long = 0
    /**
     * Its remarks are trimmed and sent with an approval; null remarks are sent as an empty string.
     */
    val remarksHolder: RemarksHolder2 = RemarksHolder2()
    val fileNames: ArrayList<String> = ArrayList()
    val items = ArrayList<SelectedIndex>()
    /**
     * The drop-down is built over the fileNames list instance itself.
     */
    val fileUploader: CustomDropDownAdapter = CustomDropDownAdapter(context, fileNames)
    /**
     * Gains one Attachment3 for each successful upload. The whole list is handed to
     * attachmentAdapter each time.
     */
    val uploadedFiles: ArrayList<Attachment3> = ArrayList()
    val attachmentAdapter: AttachmentListAdapter2 = AttachmentListAdapter2(context)
    val attachments: ArrayList<Attachment3?> = ArrayList()
    val approvalAdapter: SimpleListAdapter = SimpleListAdapter(context)
    private val requestDetailAdapter: TransferStatusAdapter = TransferStatusAdapter(context)
    /** The organisation levels list; the screen and the level loader call it by this name. */
    val historyAdapter: TransferStatusAdapter get() = requestDetailAdapter
    val steps = java.util.ArrayList<OrgLevel?>();

    init {
        // The created adapter is not kept.
        TransferStatusAdapter(context)
    }

    val stepsCopy = java.util.ArrayList<OrgLevel?>();


    /** Renews the token; the delete callback calls it after removing a document. */
    fun requestAuthAndLoad() = requestAuthAndLoad(this)

    companion object {
        // Takes the view model explicitly; the member requestAuthAndLoad passes this.
        fun requestAuthAndLoad(viewModel: TransferRequestDetailViewModel) {
            // Renews the token and then reloads the documents uploaded at this level (the
            // package's DownloadAAttachmentCallback, not the nested class of the same name).
            val callback: StateCallback = app.requisition.DownloadAAttachmentCallback(viewModel)
            viewModel.authSettings.refreshAccessToken(callback)
        }
    }

    /**
     * Success does nothing here. A failure shows the connection-failure text with the flag true,
     * and sign-out logs the user out.
     */
    private class DownloadAAttachmentCallback(private val viewModel: TransferRequestDetailViewModel) : StateCallback {
        override fun onStateSuccess() {
        }

        override fun onStateFailure() {
            val callback = viewModel.actionCallback
            if (callback != null) {
                callback.setFlag(viewModel.context.getString(R.string.failure_connect), true)
            }
        }

        override fun onStateSignout() {
            viewModel.authSettings.logout()
        }

    }



    /**
     * Returns "-" for an empty string or for "null" in any letter case, such as "NULL". Any other
     * value, such as "abc", is returned unchanged.
     */
    fun orDash(valueString: String): String =
        if (valueString.equals("null", ignoreCase = true) || valueString.length == 0) "-" else valueString

    /**
     * Refreshes the screen before the payload is built, so the refresh happens even if the token
     * renewal then fails.
     */
    fun fileUpload() {

        actionCallback?.let {
            it.refresh()
        }
        // documentCode, employeeCode and referenceId are always sent as 0, and fileSource is
        // always "TransferRequest".
        val requestJson = JSONObject()
        try {
            requestJson.put("documentCode", 0)
            requestJson.put("requestId",currentRequest!!.requestId)
            requestJson.put("approvalLevel", currentRequest!!.approvalLevel)
            requestJson.put("employeeCode", 0)
            requestJson.put("fileTitle", fileTitle)
            requestJson.put("fileName", fileName)
            requestJson.put("fileContent", Base64.encodeToString(fileBytes, Base64.DEFAULT))
            requestJson.put("fileSize", "" + fileSize)
            requestJson.put("contentType", contentType)
            requestJson.put("fileSource", "TransferRequest")
            requestJson.put("referenceId", 0)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The org.json payload is re-parsed into a Gson JsonObject, the type that the repository
        // call takes.
        val record: JsonObject = JsonParser.parseString(requestJson.toString()) as JsonObject

        val callback: StateCallback = object : StateCallback {
            override fun onStateFailure() {
                val callback = actionCallback
                if (callback != null) {
                    callback.setFlag(context.getString(R.string.failure_connect), true)
                }
            }

            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                    try {

                        // The response's data is taken as the id of the newly stored document.
                        val response = repository.apiRequest { repository.fileUploadCoroutine(record) } as DataIntResponse

                        val pairCallback = pairCallback!!
                        val string = context.resources.getString(R.string.success_upload)
                        pairCallback.onPair("s", string)
                        val uniqueId: Int = response.data
                        val fileName = fileName!!
                        // fileName and contentType must be non-null here, or a
                        // NullPointerException is thrown after the success message has already
                        // been shown.
                        contentType!!
                        val fileDBRecord = Attachment3()
                        fileDBRecord.id = uniqueId
                        fileDBRecord.name = fileName
                        uploadedFiles.add(fileDBRecord)

                        // The full list is sent again, so the adapter shows every upload made so
                        // far.
                        attachmentAdapter.updateList(context, uploadedFiles)
                        val item = LinkedHashMap<String, String>()
                        // The "api" value tells the screen's updateItems which operation finished.
                        item["api"] = "fileUpload"
                        actionCallback?.updateItems(item)
                    } catch (ex: DataReadException) {
                        // Each of the four repository failures clears the flag with empty text and
                        // false, and shows no error message.
                        actionCallback?.setFlag("", false)
                    } catch (e: ResponseException) {
                        actionCallback?.setFlag("", false)
                    } catch (e: ContentException) {
                        actionCallback?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        actionCallback?.setFlag("", false)
                    }
                }
            }

            override fun onStateSignout() {
                authSettings.logout()
            }
        }
        authSettings.refreshAccessToken(callback)

    }



    /**
     * An action of 4 or 8 chooses the decision. Any other value puts no action or approval keys
     * but is still posted. modulePosition and position are only echoed back in the update map so
     * that the screen can find the row.
     */
    fun approveRejectRequest(transferRequest: TransferRequest?, action: Int, modulePosition: Int, position: Int) {

        val localRecord = JSONObject()

        // 8 rejects the request, 4 approves it
        when (action) {
            8 -> {
                localRecord.put("action", "reject")
                localRecord.put("approval", "R")
            }

            4 -> {
                localRecord.put("action", "approve")
                localRecord.put("approval", "C")
            }
        }

        // transferRequest must be non-null; this assertion runs before any network work.
        localRecord.put("requestId", transferRequest!!.requestId)
        localRecord.put("reqDetailId", transferRequest.reqDetailId)

        JsonUtils.putCountAndTimestamp(localRecord, "nextApproverCode", approverCode, "authIpAddress")


        val remarks: String? = remarksHolder.remarks
        localRecord.put("remarks", remarks?.trim() ?: "")
        // Both skip fields are copied unchanged from the request.
        localRecord.put("skipped", transferRequest.skipped)
        localRecord.put("levelAfterSkipped", transferRequest.levelAfterSkipped)
        val record: JsonObject = JsonParser.parseString(localRecord.toString()) as JsonObject


        val callback: StateCallback = object : StateCallback {
            override fun onStateFailure() {

                val callback = actionCallback
                if (callback != null) {
                    callback.setFlag(context.getString(R.string.failure_connect), true)
                }
            }

            override fun onStateSuccess() {

                // Unlike fileUpload, the refresh here happens only after the token renewal
                // succeeds.
                actionCallback?.let {
                    it.refresh()
                }
                val setupCoroutine = CoroutineScope(Dispatchers.Main)


                setupCoroutine.launch {
                    try {
                        // The result is not read; success is taken to mean that no exception was
                        // thrown.
                        repository.postAction(record)

                        // Any other action value shows no message but still reports success "true"
                        // below.
                        when (action) {
                            4 -> pairCallback!!.onPair("s", context.resources.getString(R.string.approved_succesfully))
                            8 -> pairCallback!!.onPair("s", context.resources.getString(R.string.rejected_succesfully))
                        }

                        // Carries the request's objectId and moduleId along with both positions,
                        // so the screen can update the matching entry.
                        val item = LinkedHashMap<String, String>()
                        item["api"] = "approve"
                        item["objectId"] = "${transferRequest.objectId}"
                        item["moduleId"] = "${transferRequest.moduleId}"
                        item["position"] = "$modulePosition"
                        item["positionChild"] = "$position"
                        item["success"]="true"
                        actionCallback?.updateItems(item)

                    } catch (ex: IOException) {
                        // A read, response, content or write failure shows the error text and
                        // reports success "false" for the same item.
                        actionCallback?.let {
                            it.setFlag("", false)
                        }
                        // The exception's message must be non-null, or this line throws.
                        pairCallback!!.onPair("e", ex.message!!)
                        actionCallback?.let {

                            val item = LinkedHashMap<String, String>()
                            item["api"] = "approve"
                            item["objectId"] = "${transferRequest.objectId}"
                            item["moduleId"] = "${transferRequest.moduleId}"
                            item["position"] = "$modulePosition"
                            item["positionChild"] = "$position"
                            item["success"]="false"
                            it.updateItems(item)
                        }

                    }
                }
            }

            // On sign-out the user is logged out and nothing is posted.
            override fun onStateSignout() {

                authSettings.logout()
            }
        }
        // Nothing is sent until the token refresh reports back through the callback.
        authSettings.refreshAccessToken(callback)
    }


}
