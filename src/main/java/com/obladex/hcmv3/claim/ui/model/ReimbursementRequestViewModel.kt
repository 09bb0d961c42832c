/*
 * Backs a form for creating or editing one reimbursement receipt item. The form's button handlers
 * call validateInput, which calls saveOtherItem. That method builds an org.json payload, converts
 * it to a Gson JsonObject, checks authorization and then hands the object to the repository,
 * reporting the outcome through apiResultListener. The UI model, the selected currency and calDate
 * are shared state: init, the currency dialog and the date picker write them, and the save reads
 * them. Before init or any save, callers must set type, reimModel or reimTypeModel,
 * attachmentModel, currencyModelList and the listeners.
 */
package com.obladex.hcmv3.claim.ui.model

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.claim.R
import com.obladex.hcmv3.claim.data.repositories.ScanRepository
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CallBackListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getBackCardViewRoundCornerDrawablePlain
import com.obladex.hcmv3.common.utils.getCurrentDate
import com.obladex.hcmv3.common.utils.getDateFormatYYYYMMDD
import com.obladex.hcmv3.common.utils.getDateFormatYYYYMMDDTHHMMSS
import com.obladex.hcmv3.common.utils.getDateYYYmmDD_T_HHmmSS
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class ReimbursementRequestViewModel(
        private val repository: ScanRepository,
                          internal val authSettings: AuthSettings,
                          internal val context: Context,
                          private val authDataHandler: AuthDataHandler,
                          private val commonDataHandler: CommonDataHandler
) : ViewModel()  {

    /**
     * Used by onCancelBtnClick to send "finish"; it must be set before that button is pressed,
     * because it is dereferenced with !!.
     */
    var callbackListener: CallBackListener? = null

    /**
     * Only the exact value "update" switches init and the payload to editing reimModel; any other
     * value is handled as a new item.
     */
    var type: String? = ""

    var budgetModel: BudgetPeriodModel? = null
    /**
     * Source record when type is "update"; init and saveOtherItem read it with !!, so it must be
     * non-null in that mode.
     */
    var reimModel: ReimbursementModel? = null
    /**
     * Supplies the reimbursementId for new items only.
     */
    var reimTypeModel: ReimbursementTypeModel? = null
    /**
     * Read with !! at save time; a documentID of 0 means no attachment is sent.
     */
    var attachmentModel: ClaimAttachmentModel? = null
    /**
     * Holds the form's field values; validateInput and saveOtherItem read them, while init, the
     * currency dialog and the date picker write them.
     */
    val reimbursementRequestUIModel = ReimbursementRequestUIModel()
    var customToastListener: CustomToastListener? = null
    var apiResultListener: ApiResultListener? = null


    /**
     * Picker positions index straight into this list, so it must be filled before init or the
     * currency dialog runs.
     */
    var currencyModelList = ArrayList<CurrencyModel>()
    /**
     * Set by init or by the dialog's set button; saveOtherItem reads it with !!, so a currency
     * must have been matched or picked before saving.
     */
    private var selectedCurrencyModel: CurrencyModel? = null

    /**
     * A save happens only if every required field passes validateInput.
     */
    fun onSaveBtnClick(view: View) {
        validateInput()
    }

    fun onCancelBtnClick(view: View) {
         callbackListener!!.onCallBack("finish")
    }

    fun onCurrencyClick(view: View) {
        showCurrencyDialog(view)
    }

    private fun showCurrencyDialog(view: View) {
        // Symbols sit at the same positions as currencyModelList, so one picker value indexes both
        // arrays.
        val arrayPicker = Array(currencyModelList.size){currencyModelList[it].currencySymbol}

        val d = Dialog(view.context,R.style.MyDialog)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_selector)

        val b1 = d.findViewById<Button>(R.id.button1)
        val np = d.findViewById<NumberPicker>(R.id.numberPicker1)
        val back = d.findViewById(R.id.back) as RelativeLayout

        b1.text = view.context.resources.getString(R.string.claim_reimbursement_request_set)
        b1.background =  getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor1()), Color.parseColor(authDataHandler.getCustomColor1()))
        back.background =  getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor9()), Color.parseColor(authDataHandler.getCustomColor1()))

        setDividerColor(np,Color.parseColor(authDataHandler.getCustomColor1()))
        np.minValue = 0
        // The range matches the array indices; three currencies give positions 0 to 2.
        np.maxValue = currencyModelList.size-1
        np.displayedValues = arrayPicker
        np.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Stops the wheel from scrolling past the last entry back to the first.
        np.wrapSelectorWheel = false
        // Copies both the symbol and the model at the chosen position, so the displayed currency
        // and the currency code sent on save stay in step.
        b1.setOnClickListener {
            val pos = np.value
            val selecPicker = arrayPicker[pos]
            reimbursementRequestUIModel.currency = selecPicker!!
            selectedCurrencyModel = currencyModelList[pos]
            d.dismiss()
        }
        d.show()
        // The dialog window exists only after show, so the background is set afterwards.
        d.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.dia_bg_shadow)))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour takes effect only when this flag is set, and both need
            // Lollipop or later.
            d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            d.window!!.statusBarColor = ContextCompat.getColor(context,R.color.transparent_color)
        }

    }

    // Tints the picker's selection divider through reflection on its private field
    private fun setDividerColor(picker: NumberPicker, color: Int) {

        // Searches the declared fields by name and stops at the first match; if no field has that
        // name, the picker is left unchanged.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    val colorDrawable = ColorDrawable(color)
                    pf.set(picker, colorDrawable)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

                break
            }
        }
    }

    /**
     * Remembers the last loaded or picked date, so the date picker reopens on it; it starts at the
     * current time.
     */
    private val calDate: Calendar = Calendar.getInstance()

    fun onReceiptDateClick(view: View) {
        val y = calDate.get(Calendar.YEAR)
        val m = calDate.get(Calendar.MONTH)
        val d = calDate.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(view.context, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                // monthOfYear is zero-based, so month index 0 is written as 1; parts are not
                // zero-padded, and the string is parsed with the shared date format to move
                // calDate.
                val selectedD = year.toString() + "/" + (monthOfYear + 1) + "/" + dayOfMonth
                val dateFormatYYYYMMDD = getDateFormatYYYYMMDD()!!
                val staDate = dateFormatYYYYMMDD.parse(selectedD) as Date
                // This slash-separated string is what the save later converts with
                // getDateYYYmmDD_T_HHmmSS.
                reimbursementRequestUIModel.receiptdate = selectedD
                calDate.setTime(staDate)
            }
        } , y ,m , d).show()

    }

    /**
     * Only null is rejected, checked in order: receipt number, amount, then comment. The first
     * missing field shows an "e" toast and stops, so empty strings pass, and date and currency are
     * not checked here.
     */
    private fun validateInput() {

        if (reimbursementRequestUIModel.receiptno == null){
            val message = context.getString(R.string.claim_reimbursement_request_error_receipt_num)
            customToastListener!!.onDisplayMessage("e",message)
        }else  if (reimbursementRequestUIModel.billamount == null){
            val message = context.getString(R.string.claim_reimbursement_request_error_bill)
            customToastListener!!.onDisplayMessage("e",message)
        }else  if (reimbursementRequestUIModel.comment == null){
            val message = context.getString(R.string.claim_reimbursement_request_error_comment)
            customToastListener!!.onDisplayMessage("e",message)
        }else{

            saveOtherItem()
        }

    }


    private fun saveOtherItem() {

        // Stays null when building the payload throws one of the caught exceptions; the save is
        // then reported as failed and the request below does not run.
        var saveData: JsonObject? =null

        val jObjPost = JSONObject()
        try {

            // An edit sends the existing record's id; a new item sends the id from the chosen
            // reimbursement type.
            if (type == "update") {
                jObjPost.putOpt("reimbursementId", reimModel!!.reimburshmentId)
            } else {
                jObjPost.putOpt("reimbursementId", reimTypeModel!!.reimbursementId)
            }
            // The receipt number is trimmed, while the amount is sent as the raw string from the
            // form.
            jObjPost.putOpt("receiptNo", reimbursementRequestUIModel.receiptno!!.trim())
            jObjPost.putOpt("employeeCode", 0)
            jObjPost.putOpt("receiptDate", getDateYYYmmDD_T_HHmmSS(reimbursementRequestUIModel.receiptdate))

            jObjPost.putOpt("amount", reimbursementRequestUIModel.billamount)
            jObjPost.putOpt("currencyCode", selectedCurrencyModel!!.currencyCode)
            jObjPost.putOpt("legislativeCode", "")
            jObjPost.putOpt("exchangeRate", 1)
            jObjPost.putOpt("enableTax", false)
            jObjPost.putOpt("taxNo", "")
            jObjPost.putOpt("taxRate", 0)

            // attachment list
            jObjPost.putOpt("attachedDocument", getFileList(attachmentModel!!))

            jObjPost.putOpt("comment", reimbursementRequestUIModel.comment)
            jObjPost.putOpt("taxAmount", 0)
            jObjPost.putOpt("billAmount", 0)

            // Only edits carry this id; a new item omits the key entirely.
            if (type == "update") {
                jObjPost.putOpt("reimburshmentOtherId", reimModel!!.reimburshmentOtherId)
            }

            // The payload is round-tripped through its string form to turn the org.json object
            // into the Gson JsonObject the repository takes.
            val jsonParser = JsonParser()
            saveData = jsonParser.parse(jObjPost.toString()) as JsonObject

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (saveData == null) {
            apiResultListener?.onFailure(false, "")
            return
        }


        // Saving waits for the authorization check; only onStateSuccess reaches the repository.
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val refreshResult = saveData!!
                        repository.saveOtherItem(refreshResult)
                        // The "api" tag tells the listener which call finished.
                        val dataMap = mutableMapOf("api" to "saveOtherItem")
                        apiResultListener?.onSuccess(dataMap)
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    }

                }
            }

            override fun onStateFailure() {
                // true marks a token problem and carries a readable message, unlike the plain save
                // failures.
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                // Sign-out only clears cached auth state; apiResultListener gets no callback in
                // this path.
                authSettings.cashClear()
            }
        })


    }

    /**
     * Builds a one-element array by string concatenation. The id is written as a bare number and
     * the name and type are escaped with JSONObject.quote, so id 12, name a.pdf and type pdf give
     * [{"DocumentId":12,"DocumentName":"a.pdf","DocumentType":"pdf"}].
     */
    private fun getFileList(ram: ClaimAttachmentModel): String {

        if (ram.documentID == 0) return ""

        var fLiest = "["

        fLiest += "{\"DocumentId\":" + ram.documentID.toString() + ",\"DocumentName\":" + JSONObject.quote(ram.documentName.toString()) + ",\"DocumentType\":" + JSONObject.quote(ram.documentType.toString()) + "}"
        fLiest += "]"
        return fLiest
    }

    /**
     * Must run after type, reimModel and currencyModelList are set, since it reads all three.
     */
    fun init() {

        if (type == "update") {

            // The stored claim date is reformatted for display and also parsed with the full T
            // format, so the date picker opens on it.
            reimbursementRequestUIModel.receiptdate = getYYYYMMddddTHH(reimModel!!.claimDate)

            val dateFormatYYYYMMDDTHHMMSS = getDateFormatYYYYMMDDTHHMMSS()!!
            val tDate  = dateFormatYYYYMMDDTHHMMSS.parse(reimModel!!.claimDate) as Date
            calDate.setTime(tDate)
            reimbursementRequestUIModel.receiptno = reimModel!!.receiptNumber
            // total is turned into text so it matches the string field that the save sends.
            reimbursementRequestUIModel.billamount = reimModel!!.total.toString()
            reimbursementRequestUIModel.comment = reimModel!!.comment

        }else{

            // New items show today's date, matching calDate's initial value.
            reimbursementRequestUIModel.receiptdate = getCurrentDate()
        }



        // An edit matches on currencyCode; a new item takes the default currency. A later match
        // overwrites an earlier one, and with no match selectedCurrencyModel is left unchanged.
        for (i in 0..currencyModelList!!.size-1){

            if (type == "update"){
                if (currencyModelList!!.get(i).currencyCode == reimModel!!.currencyCode) {
                    reimbursementRequestUIModel.currency = currencyModelList!!.get(i).currencySymbol
                    selectedCurrencyModel = currencyModelList!!.get(i)
                }
            }else{

                if (currencyModelList!!.get(i).isDefaultCurrency ) {
                    reimbursementRequestUIModel.currency = currencyModelList!!.get(i).currencySymbol
                    selectedCurrencyModel = currencyModelList!!.get(i)
                }
            }

        }


    }

}
