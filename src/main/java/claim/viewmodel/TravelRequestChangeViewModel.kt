/*
 * Holds the state of the travel request change screen: the chosen destination and request,
 * server-driven form flags, dropdown data, attachments, and the arrival and departure periods. The
 * screen attaches itself through the nullable view, pageView and dialogView callbacks, and calls
 * made through view are skipped while it is null. Attachments flow from onSendDocument, which
 * reads a file into the upload fields, to uploadFile. uploadFile builds a JSON body, refreshes the
 * token, uploads in a main-thread coroutine and appends the returned Attachment2 to attachments
 * and attachmentAdapter. The companion starts token refreshes for follow-up work and serializes
 * attachments into a JSON array string.
 */
package claim.viewmodel

import com.google.gson.JsonObject
import android.annotation.SuppressLint
import android.content.Context
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import activityfeed.DialogLayoutInflater
import app.support.WindowStyler
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import android.util.Base64
import androidx.lifecycle.ViewModel
import app.adapter3.TravelAttachmentAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.ui.adapters2.TravelDropDownAdapter
import com.google.gson.JsonParser
import app.util.ContentException
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.DataWriteException
import app.util.FormatSelector
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scan.repository.FileUploadCoroutine
import scan.repository.ScanRepository
import java.text.ParseException
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class TravelRequestChangeViewModel(
    val dateFormatAdapter: FormatSelector,
    @SuppressLint("StaticFieldLeak") val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ScanRepository,
    val authDataHandler: AppPreferences
) :
    ViewModel() {

    /**
     * Receives refresh, updateItems payloads keyed by "api", and setFlag messages from this class
     * and from TravelRequestCallback.
     */
    var view: ProfileActionCallback? = null
    var pageView: PairCallback? = null
    var dialogView: ValueCallback? = null
    var costType: String? = null
    var selectedIndex = 0
    /**
     * Must be set before TravelRequestCallback runs, because its count selects the region settings
     * there.
     */
    var selectedDestination: ItemCount? = null
    var selectedRequest: TicketInfoItem? = null
    /**
     * These flags, together with perdiemSetupId and costType, are overwritten from the region
     * settings on each successful load.
     */
    var isTravelMethodEnabled = false
    var isVehicleModeEnabled = false
    var isEmployeeSetup = false
    var perdiemSetupId = 0
    var selectedTravelClass: TravelClass? = null
    var selectedTravelPurpose: TravelPurpose? = null
    val formState: TravelFormState
    var mode = ""
    var requestId = ""
    /**
     * travelClasses and travelClassNames are kept index-aligned; the adapter built in init is
     * given the names list.
     */
    val travelClasses: ArrayList<TravelClass>
    val travelClassNames: ArrayList<String>
    val travelClassAdapter: TravelDropDownAdapter
    var selectedTabId: Int? = 1
    var travelerType: String = "company"
    val fromCalendar = Calendar.getInstance()
    val toCalendar = Calendar.getInstance()
    /**
     * Both periods start as "morning" and change only through setArrivalPeriod and
     * setDeparturePeriod.
     */
    private var arrivalPeriod: String? = "morning"
    private var departurePeriod: String? = "morning"
    val travelPurposes: ArrayList<TravelPurpose>
    val travelPurposeNames: ArrayList<String>
    val travelPurposeAdapter: CustomDropDownAdapter
    val attachmentAdapter: TravelAttachmentAdapter
    /**
     * fileSize, fileName, contentType and fileContent hold the file being sent; onSendDocument
     * overwrites them, and uploadFile reads them synchronously before the token refresh.
     */
    @JvmField var fileSize: Long = 0
    val attachments: ArrayList<Attachment2>
    @JvmField var fileName = ""
    @JvmField var contentType = ""
    @JvmField var fileContent: ByteArray? = null

    /**
     * Sends the picked file after a token refresh. The JSON body is parsed into JsonObject
     * before refreshing, and ar stays null if building or parsing throws.
     */
    fun uploadFile() {
        var ar: JsonObject? = null
        val arrObj = JSONObject()

        val replace = fileContent
        try {
            // employeeCode is always sent as 0, and FileSource as the fixed PERDIEM-TR.
            arrObj.putOpt("employeeCode", 0)
            arrObj.putOpt("fileName", fileName)
            // Base64.DEFAULT wraps the output with line breaks every 76
            // characters.
            arrObj.putOpt("FileContent", Base64.encodeToString(replace, Base64.DEFAULT))
            // FileSize is sent as a string, so a 2048-byte file becomes "2048".
            arrObj.putOpt("FileSize", "$fileSize")
            arrObj.putOpt("ContentType", contentType)
            arrObj.putOpt("FileSource", "PERDIEM-TR")
            // The org.json body is converted to a Gson JsonObject, which is the type handed to
            // FileUploadCoroutine.
            ar = JsonParser.parseString(arrObj.toString()) as JsonObject?
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Copied into a val so the callback captures the body built now; a later onSendDocument
        // that changes the fields cannot alter it.
        val finalAr = ar
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                view?.refresh()
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The !! requires the body above to have been built; if building threw, ar
                        // is null and this line throws.
                        val response = repository.apiRequest { FileUploadCoroutine(repository, finalAr!!).upload() }
                        val data = (response as DefultObjectResponse).data.toString()
                        val result = JSONObject(data)
                        // The attachment takes its code, name and type from the server response;
                        // this local fileName shadows the property of the same name.
                        val documentCode = result.getInt("documentCode")
                        val fileName = result.getString("fileName")
                        val contentType = result.getString("contentType")
                        val attachment = Attachment2(documentCode, fileName, contentType)
                        // The whole list is handed to the adapter again and redrawn, and then the
                        // view gets a payload with api set to fileUpload.
                        attachments.add(attachment)
                        attachmentAdapter.setItems(attachments)
                        attachmentAdapter.setContext(context)
                        attachmentAdapter.notifyDataSetChanged()
                        val payload: LinkedHashMap<String, String> = LinkedHashMap()
                        payload["api"] = "fileUpload"
                        view?.updateItems(payload)
                    } catch (e: DataReadException) {
                        // Read and content failures show err_read_failure with the flag true;
                        // response and write failures clear the flag with an empty message.
                        view?.let {
                            it.setFlag(context.getString(R.string.err_read_failure), true)
                        }
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.let {
                            it.setFlag(context.getString(R.string.err_read_failure), true)
                        }
                    } catch (e: DataWriteException) {
                        view?.setFlag("", false)
                    }
                }
            }

            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                view?.let { it.setFlag(context.getString(R.string.err_server), true) }
            }
        })
    }

    /** Uploads the files the screen copied to its cache (the photo taken or the documents picked), one by one. */
    fun onSendDocument(paths: List<String>) = paths.forEach { onSendDocument(it) }

    /**
     * Loads the whole file into memory; a name whose extension guessContentTypeFromName does not
     * recognize gets application/octet-stream.
     */
    fun onSendDocument(path: String) {
        val file = java.io.File(path)
        fileName = file.name
        fileSize = file.length()
        contentType = java.net.URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        fileContent = file.readBytes()
        // uploadFile captures the body before it returns, so when several paths are sent in a row
        // each upload carries its own file even though these fields are overwritten.
        uploadFile()
    }

    fun setDeparturePeriod(departurePeriod: String?) {
        this.departurePeriod = departurePeriod
    }

    fun setArrivalPeriod(arrivalPeriod: String?) {
        this.arrivalPeriod = arrivalPeriod
    }

    /**
     * Plain accessors for the private periods; either can be null after a setter call.
     */
    fun departurePeriod() = departurePeriod
    fun arrivalPeriod() = arrivalPeriod

    /**
     * Asks before deleting the destination being edited: proceed deletes selectedRequest
     * (SubmitClickListener), close only dismisses (DismissClickListener).
     */
    fun showDeleteDialog(view: View) {
        val dialog = Dialog(view.context, R.style.TransparentDialog)
        val titleTv = DialogLayoutInflater.inflate(
            dialog, 1, "type Picker", R.layout.dialog_type_chooser, R.id.bottom_sheet_title
        ) as TextView
        val btnProceed = dialog.findViewById<View>(R.id.btnProceed) as Button
        val btnClose = dialog.findViewById<View>(R.id.btnClose) as Button
        val container = dialog.findViewById<View>(R.id.container) as LinearLayout
        titleTv.text = context.getString(R.string.confirm_delete)
        // Colors come from the stored theme strings through Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        titleTv.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        btnProceed.background = roundedButtonStates(Color.parseColor(authDataHandler.getPrimaryColor()))
        btnClose.background = roundedButtonStates(Color.parseColor(authDataHandler.getSecondaryColor()))
        container.background = topCornersThickOutlined(
            Color.parseColor(authDataHandler.getBackgroundColor()), Color.parseColor(authDataHandler.getPrimaryColor())
        )
        btnProceed.setOnClickListener(SubmitClickListener(this, dialog))
        btnClose.setOnClickListener(DismissClickListener(dialog))
        dialog.show()
        // dialog.window is forced with !!, so the dialog must have a window once it is shown.
        WindowStyler.styleWindow(
            dialog.window!!, ColorDrawable(ContextCompat.getColor(context, R.color.dark_inactive)), dialog, Int.MIN_VALUE
        ).statusBarColor = ContextCompat.getColor(context, R.color.transparent)
    }

    companion object {
        /**
         * Starts a token refresh whose outcome goes to a TravelChangeStateListener built for vm;
         * TravelRequestCallback calls this in edit mode.
         */
        fun retryWithAuth(vm: TravelRequestChangeViewModel) {
            vm.authSettings.refreshAccessToken(TravelChangeStateListener(vm))
        }

        // Serializes the attachments as a JSON array string, or "" when there are none.
        fun buildDocumentsJson(
            attachments: ArrayList<Attachment2>
        ): String {
            // Items are joined with commas, with none after the last. Two attachments with codes 7
            // and 9 give [{"DocumentId":"7",...},{"DocumentId":"9",...}]; ids are written as
            // quoted strings, and names and types are inserted as they are.
            var documents = ""
            if (attachments.size > 0) {
                documents = "["
                for (j in attachments.indices) {
                    val rs = attachments[j]
                    documents = "$documents{\"DocumentId\":\"${rs.documentCode}\",\"DocumentName\":\"${rs.fileName}\"," +
                            "\"DocumentType\":\"${rs.contentType}\"}"
                    if (attachments.size - 1 != j) {
                        documents += ","
                    }
                }
                documents += "]"
            }
            return documents
        }
    }

    /**
     * Assigns the vals declared without initializers; each name list is created before the adapter
     * that receives it.
     */
    init {
        formState = TravelFormState()
        travelClasses = ArrayList()
        travelClassNames = ArrayList()
        travelClassAdapter = TravelDropDownAdapter(context, travelClassNames)
        travelPurposes = ArrayList()
        travelPurposeNames = ArrayList()
        travelPurposeAdapter = CustomDropDownAdapter(context, travelPurposeNames)
        attachmentAdapter = TravelAttachmentAdapter(context)
        attachments = ArrayList()
    }
}
