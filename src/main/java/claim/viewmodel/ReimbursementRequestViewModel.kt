/*
 * Drives a reimbursement item form: it fills a data-bound TravelRequestData from an existing item,
 * a scan or blank defaults, rebuilds up to five select, text and date control fields from
 * ControlField lists, keeps derived amounts in step, uploads attachments and posts the finished
 * item. populateFormState reads actionType, the feature flags, currency, budgetInfo and the
 * control field lists, so the caller must set them before calling it, and it ends by calling
 * updateTotalAmount. uploadFile and saveReimbursement each build a payload synchronously. Each
 * then goes through AuthSessionManager.launchLogin and only on success launches a Main-dispatcher
 * coroutine that calls ScanRepository. Results and errors reach the screen through viewCallback,
 * whose updateItems map names the call that finished. documents is shared state: uploadFile
 * appends attachments to it and saveReimbursement serialises it with buildAttachedDocumentsJson.
 */
package claim.viewmodel

import com.google.gson.JsonObject
import android.content.Context
import android.util.Base64
import app.adapter2.MessageHelper
import app.adapter3.ItemAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.ui.adapters2.ColorSpinnerAdapter
import com.google.gson.JsonParser
import app.util.ContentException
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.FormatSelector
import app.util.NumberHelper
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scan.repository.FileUploadCoroutine
import scan.repository.ScanRepository
import androidx.lifecycle.ViewModel
import java.text.ParseException
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

/**
 * ViewModel for the Reimbursement Request form screen.
 *
 * Holds the form state bound to the layout, builds the dynamic select, text and date
 * control fields, uploads attached files and submits the reimbursement item.
 *
 * **Action types:**
 * - `"update"` — fill the form from [reimbursementDetail]
 * - `"scan"` and any other value — start a new item
 */
class ReimbursementRequestViewModel(val dateFormatAdapter: FormatSelector,
                                    val context: Context,
                                    val authSettings: AuthSessionManager,
                                    val repository: ScanRepository,
                                    private val authDataHandler: AppPreferences
) : ViewModel() {

    // -------------------------------------------------------------------------
    // UI State — bound via DataBinding
    // -------------------------------------------------------------------------

    /** Observable form fields bound to the UI via DataBinding. */
    val formState: TravelRequestData = TravelRequestData()

    /**
     * Its id is sent as currencyCode by saveReimbursement, which requires it non-null. Its amount
     * seeds the exchange rate field on the scan and new paths of populateFormState, which fall
     * back to "1" when it is null.
     */
    var currency: ResultEntry? = null
    /**
     * Source of the form on the "update" path and of the item id and reimburshmentOtherId on save.
     * The "scan" path also reads its billAmount, so it must be set for both "update" and "scan".
     */
    var reimbursementDetail: ReimbursementDetails? = null
    /**
     * Only its id is read, by saveReimbursement when actionType is anything other than "update",
     * so it must be non-null then.
     */
    var reimbursementRequest: Reimbursement? = null
    /**
     * Compared against the literals "update" and "scan". Any other value, including the empty
     * default, takes the new-item path in populateFormState and the reimbursementRequest path in
     * saveReimbursement. It is also echoed back as "type" in the saveOtherItem result map.
     */
    var actionType: String = ""
    /**
     * Copied into formState.split by populateFormState only when tax is enabled; with tax off,
     * split is forced to false.
     */
    var defaultFlag: Boolean = false
    /**
     * Together with fileBytes, fileSize and contentType, describes the file for the next
     * uploadFile call. All four are read once when that call builds its payload, so they must be
     * set before the call.
     */
    var fileName: String = ""
    var fileBytes: ByteArray? = null
    var fileSize: Long = 0
    /**
     * Sent as CostCenterCode through getText, and only when costCenterEnabled is also true.
     */
    var costCenter: TextFlag? = null
    /**
     * Overwritten by populateFormState on every path, from the item on update and from scanEnabled
     * otherwise. It then decides the enableTax value sent on save and the shared, split and
     * advanceRequired form flags.
     */
    var taxEnabled: Boolean = false
    /**
     * Copied into formState.active at the start of populateFormState.
     */
    var notesEnabled: Boolean = false
    /**
     * On the scan and new paths it stands in for taxEnabled. It also turns on formState.urgent and
     * sets formState.overseas from the negated customer_notes preference.
     */
    var scanEnabled: Boolean = false
    /**
     * Enables the VendorName entry on save and formState.direct. Together with
     * internalOrderEnabled and costCenterEnabled, it also triggers markExpedited.
     */
    var vendorEnabled: Boolean = false
    /**
     * Gates both the InternalOrderId entry on save and formState.highPriority.
     */
    var internalOrderEnabled: Boolean = false
    /**
     * Gates both the CostCenterCode entry on save and formState.refundable.
     */
    var costCenterEnabled: Boolean = false
    /**
     * Current choice of the select field of type "1". saveReimbursement sends its code and message
     * unless it is null or its message equals the literal "select". selectedOption2 to
     * selectedOption5 work the same way for types "2" to "5".
     */
    var selectedOption1: CodeMessage? = null
    var selectedOption2: CodeMessage? = null
    var selectedOption3: CodeMessage? = null
    var selectedOption4: CodeMessage? = null
    var selectedOption5: CodeMessage? = null
    /**
     * Its text is sent as InternalOrderId when internalOrderEnabled is set.
     */
    var internalOrder: SelectableOption? = null
    /**
     * Its code is sent as creditCardId and its message as creditCardNumber, both only when
     * creditCardEnabled is set.
     */
    var creditCard: StatusInfo? = null
    var creditCardEnabled: Boolean = false
    /**
     * Sent verbatim as ContentType in the upload payload.
     */
    var contentType : String = ""

    /**
     * Budget info (allocated and used amounts) shown when [showBudget] is set.
     */
    var budgetInfo: JSONObject? = null
    /**
     * When true, populateFormState requires budgetInfo to be non-null with numeric allocatedAmount
     * and usedAmount keys. formState.reimbursable mirrors this flag.
     */
    var showBudget: Boolean = false
    var budgetState: ItemIndex? = null
    var showOtherFields: Boolean = false
    /**
     * Receives the outcomes of uploadFile and saveReimbursement: refresh after a successful login,
     * updateItems on success, and setFlag or an error message on failure. While it is null, these
     * notifications are skipped through the safe calls.
     */
    var viewCallback: ProfileActionCallback? = null
    var pairCallback: PairCallback? = null
    var valueCallback: ValueCallback? = null
    /**
     * Documents that carry uploaded attachments. uploadFile appends to it, and saveReimbursement
     * serialises every attachment in it.
     */
    val documents: ArrayList<ClaimDocument> = arrayListOf()
    /**
     * Document slots the user uploads into. uploadFile takes the target id, name and required flag
     * from the entry at currentIndex and also appends the new attachment to that entry.
     */
    val otherDocuments: ArrayList<ClaimDocument> = arrayListOf()
    /** The names of the item type's documents, as the form lists them. */
    val documentList = arrayListOf<String>()
    /**
     * Index into otherDocuments used by uploadFile. It must point at an existing entry when the
     * upload succeeds, or the lookup throws IndexOutOfBoundsException.
     */
    var currentIndex: Int = 0

    // -------------------------------------------------------------------------
    // Dynamic control fields of the reimbursement
    // -------------------------------------------------------------------------

    /** Select fields (selectField1–5) with their JSON options. */
    val textFieldsWithOptions = arrayListOf<ControlField>()

    /** Text input fields (textField1–5). */
    val textFieldsWithValues = arrayListOf<ControlField>()

    /** Date fields (dateField1–5). */
    val dateFieldsWithValues = arrayListOf<ControlField>()

    // Calendars set from the restored date-field values
    val startCalendar = Calendar.getInstance()
    /**
     * populateFormState sets a calendar only when its date field has a usable value: dateField1
     * goes to fromCalendar, 2 to toCalendar, 3 to startCalendar, 4 to endCalendar and 5 to
     * dueCalendar. Otherwise a calendar keeps the instant it was created with.
     */
    val endCalendar = Calendar.getInstance()
    val fromCalendar = Calendar.getInstance()
    val toCalendar = Calendar.getInstance()
    val receiptCalendar = Calendar.getInstance()
    val dueCalendar = Calendar.getInstance()


    // -------------------------------------------------------------------------
    // Dropdown adapters and their data lists
    // -------------------------------------------------------------------------

    val documentRepository = ItemAdapter(context)

    // Currency options
    var currencyChoices: ArrayList<ResultEntry> = arrayListOf()
    private val currencyLabels = arrayListOf<String>()
    val currencyAdapter = CustomDropDownAdapter(context, currencyLabels)

    // Select field data — each select field stores choices + labels + adapter
    val option1Choices = arrayListOf<CodeMessage>()
    /**
     * Labels and choices are kept index for index. Position 0 is the localized "select"
     * placeholder, and option N of the field's JSON sits at N+1, so a spinner position can index
     * option1Choices directly.
     */
    private val option1Labels = arrayListOf<String>()
    /**
     * populateFormState refills option1Labels in place and passes the same list to updateItems.
     */
    val option1Adapter = ColorSpinnerAdapter("", context, option1Labels)

    /**
     * Same layout as option1, with the placeholder at 0 and server options from 1. The option3 to
     * option5 lists below follow it too.
     */
    private val option2Choices = arrayListOf<CodeMessage>()
    private val option2Labels = arrayListOf<String>()
    val option2Adapter = ColorSpinnerAdapter("", context, option2Labels)

    private val option3Choices = arrayListOf<CodeMessage>()
    private val option3Labels = arrayListOf<String>()
    val option3Adapter = ColorSpinnerAdapter("", context, option3Labels)

    private val option4Choices = arrayListOf<CodeMessage>()
    private val option4Labels = arrayListOf<String>()
    val option4Adapter = ColorSpinnerAdapter("", context, option4Labels)

    private val option5Choices = arrayListOf<CodeMessage>()
    private val option5Labels = arrayListOf<String>()
    val option5Adapter = ColorSpinnerAdapter("", context, option5Labels)

    // Internal order options
    val internalOrderChoices = arrayListOf<SelectableOption>()
    val internalOrderLabels = arrayListOf<String>()
    val internalOrderAdapter = ColorSpinnerAdapter("color", context, internalOrderLabels)

    // Cost center options
    val costCenterChoices = arrayListOf<TextFlag>()
    val costCenterLabels = arrayListOf<String>()
    val costCenterAdapter = ColorSpinnerAdapter("color", context, costCenterLabels)

    // Credit card options
    val creditCardChoices = arrayListOf<StatusInfo>()
    val creditCardLabels = arrayListOf<String>()
    val creditCardAdapter = ColorSpinnerAdapter("", context, creditCardLabels)

    // -------------------------------------------------------------------------
    // File upload
    // -------------------------------------------------------------------------

    /**
     * Uploads the selected file to the server.
     *
     * On success, reads the `documentCode` from the response and adds a new
     * [TravelRequestDetails] entry to the matching document in [documents]
     * (creating the document if needed) and to the current entry of [otherDocuments].
     * The document adapter is refreshed afterwards.
     */
    fun uploadFile() {
        // Request body for the upload. The file is sent inline as Base64 text, together with its
        // name, size, content type and a fixed REIMBURSEMENT source tag.
        val json = JSONObject()
        var imageJsonObject: JsonObject? = null
        try {
            // The constant 0 is sent as employeeCode, as in the save payload.
            json.putOpt("employeeCode", 0)
            json.putOpt("fileName", fileName)
            // Base64.DEFAULT wraps the output with line breaks. The whole byte array is encoded in
            // one call, so the memory used grows with the file.
            json.putOpt("FileContent", Base64.encodeToString(fileBytes, Base64.DEFAULT))
            // FileSize goes out as a string; for example, 20480 becomes "20480".
            json.putOpt("FileSize", "" + fileSize)
            json.putOpt("ContentType", contentType)
            json.putOpt("FileSource", "REIMBURSEMENT")
            // The org.json object is serialised and reparsed into a Gson JsonObject, the type
            // FileUploadCoroutine takes. If building throws, the exception is only printed and
            // imageJsonObject stays null.
            imageJsonObject = JsonParser.parseString(json.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Copied into a val so the callback below closes over one fixed reference rather than the
        // local var.
        val imageJsonObject2 = imageJsonObject

        val viewModel = this
        // The upload runs only if launchLogin reports onStateSuccess. Sign-out logs the session
        // out, and failure shows the network error message with the flag set.
        authSettings.launchLogin( object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }
            override fun onStateFailure() {
                // Returns without showing anything when no viewCallback is attached.
                val callback = viewModel.viewCallback ?: return
                callback.setFlag(viewModel.context.getString(R.string.network_error), true)
            }
            override fun onStateSuccess() {
                // refresh is called before the request starts, and only on the login success path.
                viewModel.viewCallback?.refresh()
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The upload runs inside the coroutine. The response is cast to
                        // DefultObjectResponse, and its data is re-read as an org.json object so
                        // documentCode, fileName and contentType can be pulled out. getInt and
                        // getString throw JSONException if a key is missing.
                        val uploadResponse = repository.apiRequest { FileUploadCoroutine(repository, imageJsonObject2!!).upload() }

                        // Extract document metadata from the upload response
                        val responseBody = JSONObject((uploadResponse as DefultObjectResponse).data.toString())
                        // The target document is the otherDocuments entry at currentIndex. Its id
                        // is searched for in documents to decide whether to extend an existing
                        // entry or create one.
                        val otherDocId = otherDocuments[currentIndex].id

                        // Check if a document with this ID already exists in the list
                        var existingDocPosition = 0
                        var documentFound = false
                        // The loop does not stop at the first hit, so if documents held the same
                        // id twice, the last match would be used.
                        for (p in documents.indices) {
                            if (documents[p].id == otherDocId) {
                                documentFound = true
                                existingDocPosition = p
                            }
                        }

                        // Found: the uploaded file is recorded twice, once on the documents entry
                        // and once on the otherDocuments entry. Each record gets its own list
                        // index and the next attachment position, which is the current attachments
                        // size.
                        if (documentFound) {
                            // Append as a new attachment on the existing document entry
                            documents[existingDocPosition].attachments.add(TravelRequestDetails(
                                existingDocPosition,
                                documents[existingDocPosition].attachments.size,
                                responseBody.getInt("documentCode"),
                                documents[existingDocPosition].id,
                                responseBody.getString("fileName"),
                                responseBody.getString("contentType"),
                                documents[existingDocPosition].documentName
                            ))
                            otherDocuments[currentIndex].attachments.add(TravelRequestDetails(
                                currentIndex,
                                otherDocuments[currentIndex].attachments.size,
                                responseBody.getInt("documentCode"),
                                otherDocuments[currentIndex].id,
                                responseBody.getString("fileName"),
                                responseBody.getString("contentType"),
                                otherDocuments[currentIndex].documentName
                            ))
                        } else {
                            // Create a brand-new document entry with this attachment
                            val attachments = arrayListOf<TravelRequestDetails?>()
                            // For a new entry, the first constructor argument is documents.size,
                            // read before the add below. It therefore equals the index the new
                            // ClaimDocument will occupy; with 2 documents, it is 2.
                            attachments.add(TravelRequestDetails(
                                documents.size,
                                0,
                                responseBody.getInt("documentCode"),
                                otherDocuments[currentIndex].id,
                                responseBody.getString("fileName"),
                                responseBody.getString("contentType"),
                                otherDocuments[currentIndex].documentName
                            ))
                            // The new ClaimDocument copies id, name and required flag from the
                            // otherDocuments slot and starts with the single attachment built
                            // above.
                            documents.add(ClaimDocument(
                                otherDocuments[currentIndex].id,
                                otherDocuments[currentIndex].documentName,
                                otherDocuments[currentIndex].required,
                                attachments
                            ))
                            // The otherDocuments slot gets its own attachment record in both
                            // branches, keeping it in step with documents.
                            otherDocuments[currentIndex].attachments.add(TravelRequestDetails(
                                currentIndex,
                                otherDocuments[currentIndex].attachments.size,
                                responseBody.getInt("documentCode"),
                                otherDocuments[currentIndex].id,
                                responseBody.getString("fileName"),
                                responseBody.getString("contentType"),
                                otherDocuments[currentIndex].documentName
                            ))
                        }

                        // Refresh the document adapter
                        documentRepository.updateItems(context, ArrayList<ClaimDocument?>(documents))
                        // The adapter refresh above runs before viewCallback is told, through the
                        // "api" key, that the file upload finished.
                        val data = linkedMapOf("api" to "fileUpload")
                        viewCallback?.updateItems(data)
                    } catch (e: DataReadException) {
                        // In uploadFile, read and content errors show the internet connection
                        // message with the flag set. Response and write errors call setFlag with
                        // an empty message and false.
                        viewCallback?.setFlag(context.resources.getString(R.string.internet_connection), true)
                    } catch (e: ResponseException) {
                        viewCallback?.setFlag("", false)
                    } catch (e: ContentException) {
                        viewCallback?.setFlag(context.resources.getString(R.string.internet_connection), true)
                    } catch (e: DataWriteException) {
                        viewCallback?.setFlag("", false)
                    }
                }
            }
        })
    }

    // -------------------------------------------------------------------------
    // Save reimbursement
    // -------------------------------------------------------------------------

    /**
     * Builds and submits the reimbursement JSON payload to the server.
     *
     * Populates the core fields (amount, currency, receipt number, date, tax info),
     * dynamic control fields (selectField1–5, textField1–5, dateField1–5),
     * conditional fields (internal order, cost center, vendor, credit card),
     * and the attached documents list.
     *
     * On success, notifies the view callback with the `saveOtherItem` result.
     */
    fun saveReimbursement() {
        // The whole payload is built synchronously before login. A JSONException or ParseException
        // stops building, is printed, and leaves jsonObject null.
        val dateManager = dateFormatAdapter
        val requestDraft = formState
        val json = JSONObject()
        var jsonObject: JsonObject? = null
        try {
            // The item id comes from reimbursementDetail on update and from reimbursementRequest
            // otherwise. Whichever one is read must be non-null.
            when (actionType) {
                "update" -> {
                    json.putOpt("reimbursementId", reimbursementDetail!!.reimbursementId)
                }
                else -> {
                    json.putOpt("reimbursementId", reimbursementRequest!!.id)
                }
            }

            // Tax fields
            val taxRate = requestDraft.contactNumber
            // The tax rate is held in formState.contactNumber. Null, empty or exactly "0.0" is
            // sent as the integer 0, and anything else must parse as a double, so "5" goes out as
            // 5.0. A value such as "0" or "0.00" takes the parse branch and becomes 0.0.
            if (taxRate.isNullOrEmpty() || taxRate == "" || taxRate == "0.0") {
                json.putOpt("taxRate", 0)
            } else {
                json.putOpt("taxRate", taxRate.toDouble())
            }
            // The tax amount lives in formState.origin and follows the same rule as the tax rate.
            val taxAmount = requestDraft.origin
            if (taxAmount.isNullOrEmpty() || taxAmount == "" || taxAmount == "0.0") {
                json.putOpt("taxAmount", 0)
            } else {
                json.putOpt("taxAmount", taxAmount.toDouble())
            }
            // The net amount lives in formState.destination. When it is zero or empty, taxNo is
            // sent as an empty string; otherwise formState.travelPurpose supplies it.
            val billAmount = requestDraft.destination
            if (billAmount.isNullOrEmpty() || billAmount == "" || billAmount == "0.0") {
                json.putOpt("billAmount", 0)
                json.putOpt("taxNo", "")
            } else {
                json.putOpt("billAmount", billAmount.toDouble())
                json.putOpt("taxNo", requestDraft.travelPurpose)
            }

            // Core fields
            json.putOpt("amount", requestDraft.vehicle!!.toDouble())
            // The amount above comes from formState.vehicle, which must be a non-null number.
            // exchangeRate is sent as the raw advanceNote string, not parsed.
            json.putOpt("exchangeRate", requestDraft.advanceNote)
            // The receipt number is taken from formState.amount and trimmed; it must be non-null.
            json.putOpt("receiptNo", requestDraft.amount!!.trim())
            json.putOpt("employeeCode", 0)
            // The receipt date is kept in UK form in formState.justification and converted to ISO
            // by parseUkToIso. A ParseException here is caught by the outer handler.
            json.putOpt("receiptDate",
                dateManager.dateFormatter.parseUkToIso(requestDraft.justification))
            // currency must be set by this point.
            json.putOpt("currencyCode", currency!!.id)
            json.putOpt("legislativeCode", "")
            json.putOpt("enableTax", taxEnabled)
            // attachedDocument holds a JSON array encoded as a string, not a nested array, because
            // buildAttachedDocumentsJson returns text.
            json.putOpt("attachedDocument", buildAttachedDocumentsJson(documents))
            json.putOpt("comment", requestDraft.tripStatus)

            // Conditional fields
            if (internalOrderEnabled && internalOrder != null) {
                json.putOpt("InternalOrderId", internalOrder!!.text)
            }
            if (costCenterEnabled && costCenter != null) {
                json.putOpt("CostCenterCode", costCenter!!.getText())
            }
            if (vendorEnabled && requestDraft.dropPlace != null) {
                json.putOpt("VendorName", requestDraft.dropPlace)
            }
            if (creditCardEnabled && creditCard != null) {
                json.putOpt("creditCardId", creditCard!!.getCode())
                json.putOpt("creditCardNumber", creditCard!!.getMessage())
            }

            // Dynamic select fields (selectField1–5)
            val optionsJson = JSONObject()
            // All dynamic select, text and date values are gathered into one object sent as
            // reimbursementControlField. Only fields whose type appears in the lists are written,
            // so an unlisted type never reaches the payload even if its form state is set.
            if (textFieldsWithOptions.size > 0) {
                for (p in textFieldsWithOptions.indices) {
                    val field = textFieldsWithOptions[p]
                    // type is compared ignoring case, and a type outside "1" to "5" is skipped. If
                    // two fields share a type, putOpt writes the same key twice and the second
                    // write wins, with the same value.
                    if (field.type.equals("1", true)) {
                        // A choice whose message is exactly the literal "select" counts as no
                        // choice and is omitted.
                        if (selectedOption1 != null && !selectedOption1!!.getMessage().equals("select")) {
                            optionsJson.putOpt("selectField1", selectedOption1!!.code)
                            optionsJson.putOpt("selectField1Name", selectedOption1!!.getMessage())
                        }
                    } else if (field.type.equals("2", true)) {
                        if (selectedOption2 != null && !selectedOption2!!.getMessage().equals("select")) {
                            optionsJson.putOpt("selectField2", selectedOption2!!.code)
                            optionsJson.putOpt("selectField2Name", selectedOption2!!.getMessage())
                        }
                    } else if (field.type.equals("3", true)) {
                        if (selectedOption3 != null && !selectedOption3!!.getMessage().equals("select")) {
                            optionsJson.putOpt("selectField3", selectedOption3!!.code)
                            optionsJson.putOpt("selectField3Name", selectedOption3!!.getMessage())
                        }
                    } else if (field.type.equals("4", true)) {
                        if (selectedOption4 != null && !selectedOption4!!.getMessage().equals("select")) {
                            optionsJson.putOpt("selectField4", selectedOption4!!.code)
                            optionsJson.putOpt("selectField4Name", selectedOption4!!.getMessage())
                        }
                    } else if (field.type.equals("5", true)) {
                        if (selectedOption5 != null && !selectedOption5!!.getMessage().equals("select")) {
                            optionsJson.putOpt("selectField5", selectedOption5!!.code)
                            optionsJson.putOpt("selectField5Name", selectedOption5!!.getMessage())
                        }
                    }
                }
            }

            // Dynamic text fields (textField1–5)
            if (textFieldsWithValues.size > 0) {
                // Text values are sent when non-null, even if empty. textField1 comes from
                // formState.costCenter, 2 from employeeCode, 3 from employeeName, 4 from
                // department and 5 from designation.
                for (p in textFieldsWithValues.indices) {
                    val field = textFieldsWithValues[p]
                    if (field.type.equals("1", true)) {
                        if (requestDraft.costCenter != null) {
                            optionsJson.putOpt("textField1", requestDraft.costCenter)
                        }
                    } else if (field.type.equals("2", true)) {
                        if (requestDraft.employeeCode != null) {
                            optionsJson.putOpt("textField2", requestDraft.employeeCode)
                        }
                    } else if (field.type.equals("3", true)) {
                        if (requestDraft.employeeName != null) {
                            optionsJson.putOpt("textField3", requestDraft.employeeName)
                        }
                    } else if (field.type.equals("4", true)) {
                        if (requestDraft.department != null) {
                            optionsJson.putOpt("textField4", requestDraft.department)
                        }
                    } else if (field.type.equals("5", true)) {
                        if (requestDraft.designation != null) {
                            optionsJson.putOpt("textField5", requestDraft.designation)
                        }
                    }
                }
            }

            // Dynamic date fields (dateField1–5)
            if (dateFieldsWithValues.size > 0) {
                // Date values are kept in UK display form and converted back to ISO with
                // parseUkToIso. dateField1 reads formState.email, 2 mobile, 3 startDateText, 4
                // endDateText and 5 currency.
                for (p in dateFieldsWithValues.indices) {
                    val field = dateFieldsWithValues[p]
                    if (field.type.equals("1", true)) {
                        if (requestDraft.email != null) {
                            optionsJson.putOpt("dateField1",
                                dateManager.dateFormatter.parseUkToIso(requestDraft.email))
                        }
                    } else if (field.type.equals("2", true)) {
                        if (requestDraft.mobile != null) {
                            optionsJson.putOpt("dateField2",
                                dateManager.dateFormatter.parseUkToIso(requestDraft.mobile))
                        }
                    } else if (field.type.equals("3", true)) {
                        if (requestDraft.startDateText != null) {
                            optionsJson.putOpt("dateField3",
                                dateManager.dateFormatter.parseUkToIso(requestDraft.startDateText))
                        }
                    } else if (field.type.equals("4", true)) {
                        if (requestDraft.endDateText != null) {
                            optionsJson.putOpt("dateField4",
                                dateManager.dateFormatter.parseUkToIso(requestDraft.endDateText))
                        }
                    } else if (field.type.equals("5", true)) {
                        if (requestDraft.currency != null) {
                            optionsJson.putOpt("dateField5",
                                dateManager.dateFormatter.parseUkToIso(requestDraft.currency))
                        }
                    }
                }
            }

            // Written even when no control field was added, so the key is present in every payload
            // that is built without an exception.
            json.putOpt("reimbursementControlField", optionsJson)

            // Only updates carry the other-item id from reimbursementDetail.
            if (actionType == "update") {
                json.putOpt("reimburshmentOtherId", reimbursementDetail!!.otherId)
            }

            // Reparsed into Gson's JsonObject, the type passed to saveOtherItem.
            jsonObject = JsonParser.parseString(json.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Snapshot into a val for the login callback below.
        val jsonData = jsonObject

        val viewModel = this
        // Same login gate as in uploadFile: the save runs only on onStateSuccess.
        authSettings.launchLogin( object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }
            override fun onStateFailure() {
                val callback = viewModel.viewCallback ?: return
                callback.setFlag(viewModel.context.getString(R.string.network_error), true)
            }
            override fun onStateSuccess() {
                viewModel.viewCallback?.refresh()
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // actionType is read again when the save completes, to fill the "type" key
                        // so the view can tell an update from a new item.
                        repository.saveOtherItem(jsonData!!)
                        val data = linkedMapOf("api" to "saveOtherItem", "type" to actionType)
                        viewCallback?.updateItems(data)
                    } catch (e: DataReadException) {
                        // Read errors go through MessageHelper; the others clear the flag with an
                        // empty message.
                        viewModel.viewCallback?.let { MessageHelper.showErrorMessage(e, it, true) }
                    } catch (e: ResponseException) {
                        // ResponseException, ContentException and DataWriteException all call
                        // setFlag with an empty message and false. Unlike in uploadFile,
                        // ContentException shows no connection message here.
                        viewCallback?.setFlag("", false)
                    } catch (e: ContentException) {
                        viewCallback?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        viewCallback?.setFlag("", false)
                    }
                }
            }
        })
    }

    // -------------------------------------------------------------------------
    // Form population
    // -------------------------------------------------------------------------

    /**
     * Updates the total amount field by multiplying the transaction amount ([TravelRequestData.vehicle])
     * by the exchange rate ([TravelRequestData.advanceNote]).
     *
     * Also called at the end of [populateFormState].
     */
    fun updateTotalAmount() {
        // Total = amount × exchange rate, both parsed from strings. For example, vehicle "100" and
        // advanceNote "3.5" give 350.0 before formatting with groupedCurrencyFormat. If either
        // string is null or empty, a formatted 0.0 is stored; a non-numeric string throws
        // NumberFormatException.
        if (!formState.vehicle.isNullOrEmpty() && formState.vehicle != "" &&
            !formState.advanceNote.isNullOrEmpty() && formState.advanceNote != ""
        ) {
            formState.pickupPlace = NumberHelper.groupedCurrencyFormat.format(
                (formState.vehicle!!.toDouble() * formState.advanceNote!!.toDouble())
            ).toString()
            // The result is stored in pickupPlace, but the change is announced under BR.dropPlace.
            formState.notifyPropertyChanged(BR.dropPlace)
        } else {
            formState.pickupPlace = NumberHelper.groupedCurrencyFormat.format(0.0).toString()
            formState.notifyPropertyChanged(BR.dropPlace)
        }
    }

    /**
     * Recalculates the net amount ([TravelRequestData.destination]) from the amount,
     * the tax rate and the tax amount.
     *
     * Without an amount the net amount is "0.0". With a tax rate the net amount is either
     * the amount minus the tax amount or derived from the tax rate (which also sets the
     * tax amount). Without a tax rate the net amount is the amount minus any tax amount.
     *
     * @param changeFlag   if true and no tax rate is set, reset the tax amount to "0.0"
     * @param taxDeductionFlag   if true, subtract the tax amount; if false, derive it from the tax rate
     */
    fun calculateAmounts(changeFlag: Boolean, taxDeductionFlag: Boolean) {
        // An amount (vehicle) that is null, empty or exactly "0.0" short-circuits to a net amount
        // of "0.0", and no tax value changes.
        if (!formState.vehicle.isNullOrEmpty() && formState.vehicle != "" && formState.vehicle != "0.0") {
            // With a tax rate present, taxDeductionFlag picks between subtracting the entered tax
            // amount and deriving both values from the rate.
            if (!formState.taxRate.isNullOrEmpty() && formState.taxRate != "" && formState.taxRate != "0.0") {
                if (!formState.origin.isNullOrEmpty() && formState.origin != "" && formState.origin != "0.0") {
                    // Deduction mode: net = amount − tax amount; for example, 110 − 15 gives
                    // 95.00.
                    if (taxDeductionFlag) {
                        formState.destination = NumberHelper.twoDecimalFormat.format(
                            formState.vehicle!!.toDouble() - formState.origin!!.toDouble()
                        ).toString()
                    } else {
                        // Rate mode treats the amount as tax-inclusive: net = amount ÷ (1 +
                        // rate/100), then tax = rate × net ÷ 100. With 110 and 10, that gives
                        // 100.00 and 10.00. The tax is computed from the net string already
                        // formatted by twoDecimalFormat.
                        formState.destination = NumberHelper.twoDecimalFormat.format(
                            formState.vehicle!!.toDouble() / ((formState.taxRate!!.toDouble() + 100.0) / 100.0)
                        ).toString()
                        formState.origin = NumberHelper.twoDecimalFormat.format(
                            (formState.taxRate!!.toDouble() * formState.destination!!.toDouble()) / 100.0
                        ).toString()
                    }
                } else if (taxDeductionFlag) {
                    // Deduction mode with no tax amount entered: the net equals the amount.
                    formState.destination = NumberHelper.twoDecimalFormat.format(
                        formState.vehicle!!.toDouble() - 0
                    )
                } else {
                    // Rate mode with no tax amount entered computes both values with the same
                    // formulas as above.
                    formState.destination = NumberHelper.twoDecimalFormat.format(
                        formState.vehicle!!.toDouble() / ((formState.taxRate!!.toDouble() + 100.0) / 100.0)
                    ).toString()
                    formState.origin = NumberHelper.twoDecimalFormat.format(
                        (formState.taxRate!!.toDouble() * formState.destination!!.toDouble()) / 100.0
                    ).toString()
                }
            } else {
                // No tax rate: changeFlag wipes the tax amount first, so the net falls back to the
                // full amount. Without changeFlag, an entered tax amount is still subtracted, e.g.
                // 200 − 20 gives 180.00.
                if (changeFlag) formState.origin = "0.0"
                if (!formState.origin.isNullOrEmpty() && formState.origin != "" && formState.origin != "0.0") {
                    formState.destination = NumberHelper.twoDecimalFormat.format(
                        formState.vehicle!!.toDouble() - formState.origin!!.toDouble()
                    ).toString()
                } else {
                    formState.destination = NumberHelper.twoDecimalFormat.format(
                        formState.vehicle!!.toDouble()
                    ).toString()
                }
            }
        } else {
            formState.destination = "0.0"
        }
    }

    /**
     * Populates [formState].
     *
     * Handles three paths:
     * 1. **Update** — populates from [reimbursementDetail] (existing item)
     * 2. **Scan** — tax setting from [scanEnabled], exchange rate from [currency]
     * 3. **New (default)** — blank fields, exchange rate from [currency]
     *
     * Also builds the dynamic fields from [textFieldsWithOptions],
     * [textFieldsWithValues], and [dateFieldsWithValues] lists, configures the
     * feature flags (tax, internal order, cost center, vendor, credit card)
     * and shows the budget when [showBudget] is set.
     */
    fun populateFormState() {
        // These two flags are copied first, independent of actionType.
        formState.reimbursable = showBudget
        formState.active = notesEnabled

        // Update path: the exchange rate text comes from reimbursementDetail.requestNo. With tax
        // on, the rate, tax amount and net come from the item; with tax off, the tax fields reset
        // to "0.0" and the net shows billAmount.
        if (actionType == "update") {
            // --- Update path: populate from existing item ---
            taxEnabled = reimbursementDetail!!.enableTax
            formState.advanceNote = reimbursementDetail!!.requestNo.toString()
            if (taxEnabled) {
                formState.travelPurpose = reimbursementDetail!!.travelPurpose
                // A tax rate of 0 or less shows as "" rather than "0.0". saveReimbursement sends
                // "" as 0.
                if (reimbursementDetail!!.taxRate > 0) {
                    formState.contactNumber = reimbursementDetail!!.taxRate.toString()
                } else {
                    formState.contactNumber = ""
                }
                if (reimbursementDetail!!.localRate > 0) {
                    formState.origin = NumberHelper.twoDecimalFormat.format(reimbursementDetail!!.localRate)
                } else {
                    formState.origin = ""
                }
                formState.destination = NumberHelper.twoDecimalFormat.format(reimbursementDetail!!.amount)
            } else {
                formState.travelPurpose = ""
                formState.contactNumber = "0.0"
                formState.origin = "0.0"
                formState.destination = NumberHelper.twoDecimalFormat.format(reimbursementDetail!!.billAmount)
            }
        } else if (actionType == "scan") {
            // --- Scan path ---
            taxEnabled = scanEnabled
            // Both branches set the same values, so on the scan path the tax fields are zeroed and
            // the net shows reimbursementDetail.billAmount.
            if (taxEnabled) {
                formState.travelPurpose = ""
                formState.contactNumber = "0.0"
                formState.origin = "0.0"
                formState.destination = NumberHelper.twoDecimalFormat.format(reimbursementDetail!!.billAmount)
            } else {
                formState.travelPurpose = ""
                formState.contactNumber = "0.0"
                formState.origin = "0.0"
                formState.destination = NumberHelper.twoDecimalFormat.format(reimbursementDetail!!.billAmount)
            }
            // The exchange rate defaults to "1" when no currency is chosen, so updateTotalAmount
            // then yields the amount itself.
            if (currency != null) {
                formState.advanceNote = currency!!.amount.toString()
            } else {
                formState.advanceNote = "1"
            }
        } else {
            // --- New path: blank fields ---
            taxEnabled = scanEnabled
            // New item: every tax and net field starts at "0.0".
            formState.travelPurpose = ""
            formState.contactNumber = "0.0"
            formState.origin = "0.0"
            formState.destination = "0.0"
            if (currency != null) {
                formState.advanceNote = currency!!.amount.toString()
            } else {
                formState.advanceNote = "1"
            }
        }

        // --- Feature flags ---
        if (internalOrderEnabled || vendorEnabled || costCenterEnabled) {
            // markExpedited is called only when at least one of the three optional lookups is
            // enabled, and nothing in this class reverses it.
            formState.markExpedited()
        }
        formState.highPriority = internalOrderEnabled
        formState.direct = vendorEnabled
        formState.refundable = costCenterEnabled
        formState.paid = creditCardEnabled

        // Tax off clears both split and shared. Tax on forces shared to true and lets defaultFlag
        // decide split. Each assignment is followed by notifyPropertyChanged with its binding id.
        if (!taxEnabled) {
            formState.split = false
            formState.notifyPropertyChanged(BR.hotelName)
            formState.shared = false
            formState.notifyPropertyChanged(BR.overseas)
        } else {
            formState.shared = true
            formState.notifyPropertyChanged(BR.overseas)
            formState.split = defaultFlag
            formState.notifyPropertyChanged(BR.hotelName)
        }
        // overseas is the inverse of the customer_notes preference read from authDataHandler's
        // preference helper, and only while scanning is enabled. Otherwise overseas and urgent are
        // both false.
        if (scanEnabled) {
            formState.urgent = true
            formState.notifyPropertyChanged(BR.rightAmount)
            formState.overseas = !authDataHandler.preferenceHelper.getBoolean(
                authDataHandler.context.getString(R.string.customer_notes))
            formState.notifyPropertyChanged(BR.fromLocation)
        } else {
            formState.overseas = false
            formState.notifyPropertyChanged(BR.fromLocation)
            formState.urgent = false
            formState.notifyPropertyChanged(BR.rightAmount)
        }
        formState.advanceRequired = taxEnabled

        // --- Dynamic field population ---
        if (showOtherFields) {
            // selectField1–5: type "1"→selectField1, "2"→selectField2, "3"→selectField3, etc.
            if (textFieldsWithOptions.size > 0) {
                // Each select field gets a fresh placeholder plus its JSON options. Option objects
                // must have optionId, optionValue and isSelected, or getInt, getString or
                // getBoolean throws JSONException, which this method does not catch.
                for (p in textFieldsWithOptions.indices) {
                    val field = textFieldsWithOptions[p]
                    // Type "1" marks the form, records the field id in travelType and stores the
                    // preselected spinner position in statusCode. Types "2" to "5" repeat this
                    // with their own marker, id field and position field.
                    if (field.type.equals("1", true)) {
                        formState.markDomesticTrip()
                        formState.travelType = field.id
                        formState.notifyPropertyChanged(BR.visaExpiryDate)
                        option1Labels.clear()
                        option1Choices.clear()
                        // The placeholder has a fixed code and is flagged as selected; the real
                        // options are added after it.
                        val defaultOption = CodeMessage(true, 111, context.getString(R.string.select))
                        option1Labels.add(context.resources.getString(R.string.select))
                        option1Choices.add(defaultOption)
                        val optionsArray = field.options
                        // The position is optionIndex + 1 to skip the placeholder. If the third
                        // option (index 2) is marked selected, the spinner starts at 3; with none
                        // marked it stays on 0, and with several marked the last one wins.
                        var selectedIndex = 0
                        for (optionIndex in 0 until optionsArray.length()) {
                            val option = optionsArray.getJSONObject(optionIndex)
                            val optionId = option.getInt("optionId")
                            val optionValue = option.getString("optionValue")
                            val isSelected = option.getBoolean("isSelected")
                            val codeMessage = CodeMessage(isSelected, optionId, optionValue)
                            if (isSelected) {
                                selectedIndex = optionIndex + 1
                            }
                            option1Labels.add(option.getString("optionValue"))
                            option1Choices.add(codeMessage)
                        }
                        // updateItems receives the same list that was just refilled.
                        option1Adapter.updateItems(context, option1Labels)
                        formState.statusCode = selectedIndex
                        formState.notifyPropertyChanged(BR.visaFlag)
                        if (selectedIndex > 0) {
                            option1Choices[0]
                        }
                    } else if (field.type.equals("2", true)) {
                        formState.markHasVisa()
                        formState.returnTime = field.id
                        formState.notifyPropertyChanged(BR.visaIssuedDate)
                        option2Labels.clear()
                        option2Choices.clear()
                        val defaultOption = CodeMessage(true, 222, context.getString(R.string.select))
                        option2Labels.add(context.resources.getString(R.string.select))
                        option2Choices.add(defaultOption)
                        val optionsArray = field.options
                        var selectedIndex = 0
                        for (optionIndex in 0 until optionsArray.length()) {
                            val option = optionsArray.getJSONObject(optionIndex)
                            val optionId = option.getInt("optionId")
                            val optionValue = option.getString("optionValue")
                            val isSelected = option.getBoolean("isSelected")
                            val codeMessage = CodeMessage(isSelected, optionId, optionValue)
                            if (isSelected) {
                                selectedIndex = optionIndex + 1
                            }
                            option2Labels.add(option.getString("optionValue"))
                            option2Choices.add(codeMessage)
                        }
                        option2Adapter.updateItems(context, option2Labels)
                        formState.levelCount = selectedIndex
                        formState.notifyPropertyChanged(BR.countryCode)
                        if (selectedIndex > 0) {
                            option2Choices[0]
                        }
                    } else if (field.type.equals("3", true)) {
                        formState.markHasInsurance()
                        formState.flightNo = field.id
                        formState.notifyPropertyChanged(BR.insuranceIssuedDate)

                        option3Labels.clear()
                        option3Choices.clear()
                        val defaultOption = CodeMessage(true, 333, context.getString(R.string.select))
                        option3Labels.add(context.resources.getString(R.string.select))
                        option3Choices.add(defaultOption)
                        val optionsArray = field.options
                        var selectedIndex = 0
                        for (optionIndex in 0 until optionsArray.length()) {
                            val option = optionsArray.getJSONObject(optionIndex)
                            val optionId = option.getInt("optionId")
                            val optionValue = option.getString("optionValue")
                            val isSelected = option.getBoolean("isSelected")
                            val codeMessage = CodeMessage(isSelected, optionId, optionValue)
                            if (isSelected) {
                                selectedIndex = optionIndex + 1
                            }
                            option3Labels.add(option.getString("optionValue"))
                            option3Choices.add(codeMessage)
                        }
                        option3Adapter.updateItems(context, option3Labels)
                        formState.categoryId = selectedIndex
                        formState.notifyPropertyChanged(BR.passportIssuedDate)
                        if (selectedIndex > 0) {
                            option3Choices[0]
                        }
                    } else if (field.type.equals("4", true)) {
                        formState.markNeedsTransport()
                        formState.airportCode = field.id
                        formState.notifyPropertyChanged(BR.passportExpiryDate)

                        option4Labels.clear()
                        option4Choices.clear()
                        val defaultOption = CodeMessage(true, 444, context.getString(R.string.select))
                        option4Labels.add(context.resources.getString(R.string.select))
                        option4Choices.add(defaultOption)
                        val optionsArray = field.options
                        var selectedIndex = 0
                        for (optionIndex in 0 until optionsArray.length()) {
                            val option = optionsArray.getJSONObject(optionIndex)
                            val optionId = option.getInt("optionId")
                            val optionValue = option.getString("optionValue")
                            val isSelected = option.getBoolean("isSelected")
                            val codeMessage = CodeMessage(isSelected, optionId, optionValue)
                            if (isSelected) {
                                selectedIndex = optionIndex + 1
                            }
                            option4Labels.add(option.getString("optionValue"))
                            option4Choices.add(codeMessage)
                        }
                        option4Adapter.updateItems(context, option4Labels)
                        formState.typeId = selectedIndex
                        formState.notifyPropertyChanged(BR.practiceLimit)
                        if (selectedIndex > 0) {
                            option4Choices[0]
                        }
                    } else if (field.type.equals("5", true)) {
                        formState.markNeedsAccommodation()
                        formState.purpose = field.id
                        formState.notifyPropertyChanged(BR.travelingTo)
                        option5Labels.clear()
                        option5Choices.clear()
                        val defaultOption = CodeMessage(true, 555, context.getString(R.string.select))
                        option5Labels.add(context.resources.getString(R.string.select))
                        option5Choices.add(defaultOption)
                        val optionsArray = field.options
                        var selectedIndex = 0
                        for (optionIndex in 0 until optionsArray.length()) {
                            val option = optionsArray.getJSONObject(optionIndex)
                            val optionId = option.getInt("optionId")
                            val optionValue = option.getString("optionValue")
                            val isSelected = option.getBoolean("isSelected")
                            val codeMessage = CodeMessage(isSelected, optionId, optionValue)
                            if (isSelected) {
                                selectedIndex = optionIndex + 1
                            }
                            option5Labels.add(option.getString("optionValue"))
                            option5Choices.add(codeMessage)
                        }
                        option5Adapter.updateItems(context, option5Labels)
                        formState.travelerCount = selectedIndex
                        formState.notifyPropertyChanged(BR.justification)
                        if (selectedIndex > 0) {
                            option5Choices[0]
                        }
                    }
                }
            }

            // textField1–5: type "1"→textField1, "2"→textField2, etc.
            if (textFieldsWithValues.size > 0) {
                // Each text field records its id. Its textValue is copied into the form only when
                // it is a non-empty string other than "null"; otherwise the previous form value is
                // left untouched.
                for (i in textFieldsWithValues.indices) {
                    val field = textFieldsWithValues[i]
                    if (field.type.equals("1", true)) {
                        // Type "1" fills costCenter, "2" employeeCode, "3" employeeName, "4"
                        // department and "5" designation, the same form properties
                        // saveReimbursement reads back.
                        formState.markDraft()
                        formState.city = field.id
                        formState.notifyPropertyChanged(BR.employeeCode)
                        if (field.textValue != null && field.textValue != "null") {
                            if (!field.textValue.isNullOrEmpty()) {
                                formState.costCenter = field.textValue
                                formState.notifyPropertyChanged(BR.name)
                            }
                        }
                    } else if (field.type.equals("2", true)) {
                        formState.markSubmitted()
                        formState.country = field.id
                        formState.notifyPropertyChanged(BR.passportNumber)
                        if (field.textValue != null && field.textValue != "null") {
                            if (!field.textValue.isNullOrEmpty()) {
                                formState.employeeCode = field.textValue
                                formState.notifyPropertyChanged(BR.mobile)
                            }
                        }
                    } else if (field.type.equals("3", true)) {
                        formState.markApproved()
                        formState.fromLocation = field.id
                        formState.notifyPropertyChanged(BR.validUpTo)
                        if (field.textValue != null && field.textValue != "null") {
                            if (!field.textValue.isNullOrEmpty()) {
                                formState.employeeName = field.textValue
                                formState.notifyPropertyChanged(BR.taxNumber)
                            }
                        }
                    } else if (field.type.equals("4", true)) {
                        formState.markRejected()
                        formState.toLocation = field.id
                        formState.notifyPropertyChanged(BR.accountExpiryDate)
                        if (field.textValue != null && field.textValue != "null") {
                            if (!field.textValue.isNullOrEmpty()) {
                                formState.department = field.textValue
                                formState.notifyPropertyChanged(BR.validFrom)
                            }
                        }
                    } else if (field.type.equals("5", true)) {
                        formState.markCancelled()
                        formState.departureDate = field.id
                        formState.notifyPropertyChanged(BR.adultCount)
                        if (field.textValue != null && field.textValue != "null") {
                            if (!field.textValue.isNullOrEmpty()) {
                                formState.designation = field.textValue
                                formState.notifyPropertyChanged(BR.dateFrom)
                            }
                        }
                    }
                }
            }

            // dateField1–5: type "1"→dateField1, "2"→dateField2, etc.
            if (dateFieldsWithValues.size > 0) {
                // Each date field sets its marker and id first. continue then skips the value when
                // it is empty, "null" or the fixed 1901-01-01T00:00:00 timestamp, leaving the form
                // text and calendar unchanged.
                for (index in dateFieldsWithValues.indices) {
                    val field = dateFieldsWithValues[index]
                    if (field.type.equals("1", true)) {
                        formState.markEditable()
                        formState.returnDate = field.id
                        formState.notifyPropertyChanged(BR.passportExpiryType)
                        if (field.dateValue.isNullOrEmpty() || field.dateValue == "null" ||
                            field.dateValue == "1901-01-01T00:00:00") continue
                        // The value is shown in UK form via formatIsoToUk and parsed again with
                        // DateHelper.isoFormat for the calendar, so dateValue must match that ISO
                        // pattern. A ParseException from parse is not caught here.
                        formState.email =
                            dateFormatAdapter.dateFormatter!!.formatIsoToUk(field.dateValue)
                        formState.notifyPropertyChanged(BR.jobTitle)
                        fromCalendar.time = DateHelper.isoFormat!!.parse(field.dateValue)
                    } else if (field.type.equals("2", true)) {
                        formState.markVerified()
                        formState.travelMode = field.id
                        formState.notifyPropertyChanged(BR.passportCountry)
                        if (field.dateValue.isNullOrEmpty() || field.dateValue == "null" ||
                            field.dateValue == "1901-01-01T00:00:00") continue
                        formState.mobile =
                            dateFormatAdapter.dateFormatter!!.formatIsoToUk(field.dateValue)
                        formState.notifyPropertyChanged(BR.employeeNumber)
                        toCalendar.time = DateHelper.isoFormat!!.parse(field.dateValue)
                    } else if (field.type.equals("3", true)) {
                        formState.markPending()
                        formState.hotelName = field.id
                        formState.notifyPropertyChanged(BR.priceRange)
                        if (field.dateValue.isNullOrEmpty() || field.dateValue == "null" ||
                            field.dateValue == "1901-01-01T00:00:00") continue
                        formState.startDateText =
                            dateFormatAdapter.dateFormatter!!.formatIsoToUk(field.dateValue)
                        formState.notifyPropertyChanged(BR.firmName)
                        startCalendar.time = DateHelper.isoFormat!!.parse(field.dateValue)
                    } else if (field.type.equals("4", true)) {
                        formState.markLocked()
                        formState.remarks = field.id
                        formState.notifyPropertyChanged(BR.location)
                        if (field.dateValue.isNullOrEmpty() || field.dateValue == "null" ||
                            field.dateValue == "1901-01-01T00:00:00") continue
                        formState.endDateText =
                            dateFormatAdapter.dateFormatter!!.formatIsoToUk(field.dateValue)
                        formState.notifyPropertyChanged(BR.department)
                        endCalendar.time = DateHelper.isoFormat!!.parse(field.dateValue)
                    } else if (field.type.equals("5", true)) {
                        formState.markAttachment()
                        formState.projectCode = field.id
                        formState.notifyPropertyChanged(BR.projectCode)
                        if (field.dateValue.isNullOrEmpty() || field.dateValue == "null" ||
                            field.dateValue == "1901-01-01T00:00:00") continue
                        formState.currency =
                            dateFormatAdapter.dateFormatter!!.formatIsoToUk(field.dateValue)
                        formState.notifyPropertyChanged(BR.passportIssuingCountry)
                        dueCalendar.time = DateHelper.isoFormat!!.parse(field.dateValue)
                    }
                }
            }
        }

        // --- Budget display ---
        if (showBudget) {
            // Remaining = allocated − used; for example, 500 and 120 give 380.00. All three values
            // are formatted with two decimals, and each assignment is followed by its own
            // notifyPropertyChanged.
            val remainingBudget = budgetInfo!!.getDouble("allocatedAmount") - budgetInfo!!.getDouble("usedAmount")
            formState.requestNo = NumberHelper.twoDecimalFormat.format(budgetInfo!!.getDouble("allocatedAmount"))
            formState.notifyPropertyChanged(BR.price)
            formState.fromDate = NumberHelper.twoDecimalFormat.format(budgetInfo!!.getDouble("usedAmount"))
            formState.notifyPropertyChanged(BR.toDate)
            formState.workflowStatus = NumberHelper.twoDecimalFormat.format(remainingBudget)
            formState.notifyPropertyChanged(BR.estimateAmount)
        }
        // Runs last so the total reflects the exchange rate just set on whichever path was taken.
        updateTotalAmount()
    }

    // -------------------------------------------------------------------------
    // Utility
    // -------------------------------------------------------------------------

    companion object {
        /**
         * Builds a JSON array string of attached documents for the save API.
         *
         * Every attachment of every document becomes one entry with its document ID,
         * name, type, requested flag and reimbursement document ID.
         *
         * @param attachedDocuments list of claim documents with attachments
         * @return JSON array string ready for the API payload
         */
        @JvmStatic
        fun buildAttachedDocumentsJson(attachedDocuments: ArrayList<ClaimDocument>): String {
            var jsonString: String
            // The array is built by string concatenation. DocumentId and ReimbursementDocumentId
            // are written unquoted, and the other three values inside quotes.
            if (attachedDocuments.size > 0) {
                jsonString = "["
                for (p in attachedDocuments.indices) {
                    val docEntry = attachedDocuments[p]
                    val attachments = docEntry.attachments
                    if (attachments.size > 0) {
                        for (a in attachments.indices) {
                            // Each attachment must be non-null. DocumentId comes from
                            // travelTypeId, DocumentName from fromDate, DocumentType from toDate,
                            // RequestedDocument from requestedDocument and ReimbursementDocumentId
                            // from employeeId.
                            val attachment = attachments[a]!!
                            jsonString += "{\"DocumentId\":" + attachment.travelTypeId
                            jsonString += ",\"DocumentName\":\"" + attachment.fromDate
                            jsonString += "\",\"DocumentType\":\"" + attachment.toDate
                            jsonString += "\",\"RequestedDocument\":\"" + attachment.requestedDocument
                            jsonString += "\",\"ReimbursementDocumentId\":" + attachment.employeeId
                            jsonString += "}"
                            // A comma follows every attachment except the last of its document, so
                            // two attachments give {…},{…}.
                            if (attachments.size - 1 != a) {
                                jsonString += ","
                            }
                        }
                    }
                    // A comma is also placed after each document except the last, joining the
                    // groups into one array.
                    if (p < attachedDocuments.size - 1) {
                        jsonString += ","
                    }
                }
                jsonString += "]"
            } else {
                // An empty list yields "[]".
                jsonString = "[]"
            }
            return jsonString
        }
    }
}
