/*
 * Holds the state of a travel request form and builds its submission. Construction marks the form
 * enabled and starts the first load through authSettings.refreshAccessToken with a
 * TravelRequestFormState callback; reloadForm goes through the same path with a
 * TravelRegionCallback. Callbacks and the screen reach the fields through alias properties that
 * forward to the backing fields, so both names always see the same value. submitForm turns the
 * chosen currency, per diem amounts and travel segment list into JSON, Base64-encodes it and hands
 * it as formData to a TravelFormValidateAction, again behind a token refresh.
 */
package claim.viewmodel

import android.content.Context
import android.util.Base64
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import app.ui.adapters2.TravelDropDownAdapter
import app.util.FormatSelector
import org.json.JSONException
import org.json.JSONObject
import scan.repository.ScanRepository

class ReimbursementFormViewModel(
    @JvmField
    val dateFormatAdapter: FormatSelector,
    @JvmField
    val context: Context,
    @JvmField
    val authSettings: AuthSessionManager,
    val repository: ScanRepository, val authDataHandler: AppPreferences
) : ViewModel() {

    var isProcessing = false
    var isLoading = false

    @JvmField
    var selectedExpense : ItemCount? = null

    var selectedSegment : TicketInfoItem? =  null

    private var isChecked = 0

    private var travelPolicyId = 0

    @JvmField
    var travelType = "dom"

    var payMode = "cost"

    val gridList: ArrayList<ItemCount> = ArrayList<ItemCount>()
    val stateCityNames: ArrayList<String> = ArrayList<String>()
    /**
     * The adapter is built from stateCityNames at construction, and expenseNames and nameAdapter
     * return these same two objects.
     */
    val stateCityAdapter: TravelDropDownAdapter =
        TravelDropDownAdapter(context, stateCityNames)

    val travelRequestData = ReimbursementBindings()

    var listener: ProfileActionCallback? = null
    var pairCallback: PairCallback? = null
    @JvmField
    var dialogHandler : ValueCallback? = null


    var amount = 0.0

    // The names the form's callbacks (TravelRequestFormState, TravelRegionCallback, TravelFormValidateAction) use.
    var submitting: Boolean get() = isProcessing; set(value) { isProcessing = value }
    var totalAmountRegionEnabled: Boolean get() = isLoading; set(value) { isLoading = value }
    var travelRequestId: Int get() = travelPolicyId; set(value) { travelPolicyId = value }
    var requestStatus: Int get() = isChecked; set(value) { isChecked = value }
    var expenseCategory: String get() = payMode; set(value) { payMode = value }
    /**
     * The getter unwraps itemCurrency with !!, so reading currency before a currency is chosen
     * throws.
     */
    var currency: NamedId get() = itemCurrency!!; set(value) { itemCurrency = value }
    /**
     * formState, expenseItems, travelSegments and preferences are each assigned once from their
     * backing value, so each refers to the same object as its partner.
     */
    @JvmField
    val formState = travelRequestData
    @JvmField
    val expenseItems = gridList
    val expenseNames get() = stateCityNames
    val nameAdapter get() = stateCityAdapter
    /**
     * requestPayload is null until submitForm has run once, and afterwards holds the last built
     * JSON.
     */
    val requestPayload get() = outputFormData
    var view: ProfileActionCallback? get() = listener; set(value) { listener = value }
    var totalPerDiem: Double get() = amount; set(value) { amount = value }
    // The names the travel request screen and its binding use.
    var navigator: PairCallback? get() = pairCallback; set(value) { pairCallback = value }
    var valueCallback: ValueCallback? get() = dialogHandler; set(value) { dialogHandler = value }
    var tripType: String get() = travelType; set(value) { travelType = value }
    @JvmField
    val preferences = authDataHandler
    val finalList: ArrayList<TicketInfoItem> = ArrayList<TicketInfoItem>()
    @JvmField
    val travelSegments = finalList

    var itemCurrency: NamedId? = null

    private var outputFormData: JSONObject? = null

    private var encodedString = ""


    init {
        travelRequestData.isFormEnabled = true
        // This runs during construction, so the first load starts as soon as the view model
        // exists, and the callback receives this instance.
        authSettings.refreshAccessToken(TravelRequestFormState(this))
    }

    fun submitForm() {
        val jsonObject = JSONObject()
        try {
            // ModuleId, ObjectId and RequestId are fixed values, while the other fields come from
            // the form state.
            jsonObject.put("ModuleId", 14)
            jsonObject.put("ObjectId", 202)
            jsonObject.putOpt("TravelRequestId", this.travelPolicyId)
            jsonObject.putOpt("RequestId", 0)
            jsonObject.putOpt(
                "TotalPerdiem",
                amount
            )
            // A null or empty advance gives 0.0. Any other text must parse as a Double: "150.5"
            // gives 150.5, while "abc" throws NumberFormatException, which is caught below.
            if (travelRequestData.advancePerdiem != null && travelRequestData.advancePerdiem != "")
                jsonObject.putOpt("AdvancePerdiem", travelRequestData.advancePerdiem!!.toString().toDouble())
            else
                jsonObject.putOpt("AdvancePerdiem", 0.0)
            // A chosen currency, a set dateFormatter and at least two segments must exist before
            // calling, because NullPointerException and IndexOutOfBoundsException are not among
            // the caught types.
            jsonObject.putOpt("CurrencyCode", this.itemCurrency!!.id)
            jsonObject.putOpt(
                "TravelFrom",
                this.finalList[1].fromLocation
            )
            jsonObject.putOpt(
                "TravelTo",
                this.finalList[finalList.size - 1].toLocation
            )
            jsonObject.putOpt(
                "TravelFromDate",
                this.dateFormatAdapter.dateFormatter!!.formatIsoToUs(this.finalList[1].fromDate)
            )
            jsonObject.putOpt(
                "TravelToDate",
                this.dateFormatAdapter.dateFormatter!!.formatIsoToUs(this.finalList[finalList.size - 1].toDate)
            )
            jsonObject.putOpt(
                "CurrencySymble",
                this.itemCurrency!!.name
            )
        } catch (exception: JSONException) {
            exception.printStackTrace()
        } catch (exception: NumberFormatException) {
            exception.printStackTrace()
        }
        outputFormData = jsonObject
        val dataToSend: ByteArray = jsonObject.toString().toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the Base64 text on one line without line breaks, so it travels as a single
        // formData value.
        this.encodedString = Base64.encodeToString(dataToSend, Base64.NO_WRAP)
        val parameters: MutableMap<String, String> = LinkedHashMap<String, String>()
        parameters["formData"] = this.encodedString
        this.authSettings.refreshAccessToken(TravelFormValidateAction(this, parameters))
    }

    fun reloadForm() {
        // Reloading uses the same token refresh path as init, with a TravelRegionCallback in place
        // of the form-state callback.
        this.authSettings.refreshAccessToken(TravelRegionCallback(false, this))
    }
}
