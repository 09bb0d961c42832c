/*
 * Backs a screen where a reimbursement request is summarised and submitted. The user picks a
 * budget period and a reimbursement type from two dropdowns, and once both are chosen the item
 * list is fetched. Every server call goes through authSettings.checkAuthorizationService with a
 * listener object, so a request runs only after the auth check reports its state. Buttons send
 * navigation as plain strings through callBackListener, while results and errors go out through
 * apiResultListener and customToastListener. Submitting checks the comment, then packs the
 * selections, amount and default currency into Base64-encoded JSON for form validation.
 */
package com.obladex.hcmv3.claim.ui.model

import android.content.Context
import android.util.Base64
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.ViewModel

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.claim.R
import com.obladex.hcmv3.claim.data.repositories.ScanRepository
import com.obladex.hcmv3.claim.ui.adapter.ReimbursementItemRecyclerAdapter
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CallBackListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.CustomDropDownAdapter
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException

import java.util.LinkedHashMap

import org.json.JSONException
import org.json.JSONObject

class ReimbursementRequestSummaryViewModel(
    val repository: ScanRepository,
    val authSettings: AuthSettings,
    val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {

    var apiResultListener: ApiResultListener? = null
    var customToastListener:CustomToastListener? = null

    var callBackListener: CallBackListener? = null
    private val reimbursementItemRecyclerAdapter: ReimbursementItemRecyclerAdapter= ReimbursementItemRecyclerAdapter(context)


    val reimbursementItemList = ArrayList<ReimbursementModel>()
    fun getReimbursementItemRecyclerAdapter(): ReimbursementItemRecyclerAdapter {
        return reimbursementItemRecyclerAdapter
    }
    private val reimbursementRequestSummaryUIModel: ReimbursementRequestSummaryUIModel  = ReimbursementRequestSummaryUIModel()
    fun getReimbursementRequestSummaryUIModel(): ReimbursementRequestSummaryUIModel {
        return reimbursementRequestSummaryUIModel
    }

    // to display
   var selectedPeriodModel: BudgetPeriodModel? = null
    /**
     * Both selections start null and are set only by the dropdown handlers below; fetching items
     * and submitting both dereference them with !!.
     */
    var selectedreimbursementTypeModel: ReimbursementTypeModel? = null

    var listItemsPeriodModel =ArrayList<String>()
    var listItemsReimbursementTypeModel =ArrayList<String>()


    /**
     * Built once at construction from the list objects held at that moment; both list properties
     * are var, so assigning a new list to them later does not change what these adapters were
     * given.
     */
    private val customDropDownAdapterPeriodModel  = CustomDropDownAdapter(context, listItemsPeriodModel)
    private val customDropDownAdapterreimbursementType   = CustomDropDownAdapter(context, listItemsReimbursementTypeModel)


    fun getCustomDropDownAdapterPeriodModel():CustomDropDownAdapter{
        return customDropDownAdapterPeriodModel
    }
    fun getCustomDropDownAdapterreimbursementType():CustomDropDownAdapter{
        return customDropDownAdapterreimbursementType
    }


    //Server Get

    val reimbursementTypeList = ArrayList<ReimbursementTypeModel>()
    val budgetperiodList = ArrayList<BudgetPeriodModel>()
   private val currencyModelList = ArrayList<CurrencyModel>()

    /**
     * Supplies CurrencyCode and CurrencySymbol to the submitted form, so it must be set before
     * submit or formValidate throws.
     */
    internal var defultCurrencyModel :CurrencyModel? = null
    /**
     * Sent unchanged as both Amount and TotalRequestAmount in the form payload.
     */
    public  var amount  = 0

    fun getCurrencyModelList(): ArrayList<CurrencyModel> {
        return currencyModelList
    }





    // Listener Section
    fun onPeriodSelectItem(  parent: AdapterView<*>?,view: View?,  pos: Int, id: Long){
        // The dropdown position indexes budgetperiodList directly, so listItemsPeriodModel must
        // hold its labels in the same order; a fetch starts only if a type is already picked.
        selectedPeriodModel=budgetperiodList.get(pos)!!
        if(selectedreimbursementTypeModel!=null)
        {
            fetchReimbursementItems()
        }

    }
    fun onRTypeSelectItem(  parent: AdapterView<*>?,view: View?,  pos: Int, id: Long){
        // Same indexing rule against reimbursementTypeList; whichever dropdown is chosen second
        // triggers the fetch, and changing either one afterwards fetches again.
        selectedreimbursementTypeModel= reimbursementTypeList.get(pos.toInt())!!
        if(selectedPeriodModel!=null)
        {
            fetchReimbursementItems()
        }
    }

     fun fetchReimbursementItems(){
        // The listener gets the inverse of allocationEnable: a type with allocation enabled yields
        // multiple = false, and one without it yields true.
        var multiple = !selectedreimbursementTypeModel!!.allocationEnable
        authSettings.checkAuthorizationService(
            ReimbursementItemsFetchListener(
                this@ReimbursementRequestSummaryViewModel,
                multiple
            )
        )
    }



    fun onAddNewBtnClick(view: View) {

    // These buttons only forward the strings "addnew", "scanNew" and "finish"; a null
    // callBackListener throws here.
    callBackListener!!.onCallBack("addnew")
    }
    fun onScanNewBtnClick(view: View) {
       callBackListener!!.onCallBack("scanNew")
    }
    fun onSubmitBtnClick(view: View) {
        // Cleared before validation; within this class only the empty-comment branch of validate
        // turns it back on.
        reimbursementRequestSummaryUIModel.submitEnable=false
        validate()

    }
    fun onCancelNewBtnClick(view: View) {
        callBackListener!!.onCallBack("finish")
    }

    private fun getReimbursementPeriods() {
        authSettings.checkAuthorizationService(
            ReimbursementPeriodsListener(
                this@ReimbursementRequestSummaryViewModel
            )
        )
    }

    fun getReimbursementsTypes() {
        authSettings.checkAuthorizationService(
            ReimbursementTypesListener(
                this@ReimbursementRequestSummaryViewModel
            )
        )
    }

    fun getCurrencies(){
        authSettings.checkAuthorizationService(
            CurrenciesListener(
                this@ReimbursementRequestSummaryViewModel
            )
        )
    }
    fun deleteClaimItems(pojo: ReimbursementModel?) {
        authSettings.checkAuthorizationService(object :
            AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()

                Coroutines.main{
                    try {
                        // A null pojo throws NullPointerException here, and none of the catches
                        // below handle it; the four caught exception types are all reported the
                        // same way, as onFailure(false, "").
                        val reimburshmentOtherId = pojo!!.reimburshmentOtherId
                      repository.deleteClaimItems(reimburshmentOtherId)

                        var lMap : MutableMap<String, String> = LinkedHashMap<String, String>()
                        lMap.put("api", "deleteClaimItems")
                        // Success carries only an "api" key naming the call, so a shared listener
                        // can tell which request finished.
                        apiResultListener?.onSuccess(lMap)

                    }catch (e: ApiException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(
                            false,
                            ""
                        )
                    }catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    }catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                apiResultListener?.let {
                    // The true flag and the token-refresh message set auth failure apart from the
                    // API failures above, which pass false and an empty string.
                    it.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            override fun onStateSignout() {
                // On sign-out only the cache is cleared; apiResultListener is not notified.
                authSettings.cashClear()
            }
        })
    }

    private fun validate(){
        // A null comment counts as empty, and trimming makes a whitespace-only comment such as "
        // " empty too, which triggers the warning; "  ok " passes on as "ok".
        var comments =   if (reimbursementRequestSummaryUIModel.comment != null) reimbursementRequestSummaryUIModel.comment!!.trim() else ""

        if (comments == "" ) {
            customToastListener!!.onDisplayMessage("w",context.resources.getString(R.string.claim_reimbursement_request_summary_validate_comment))
            reimbursementRequestSummaryUIModel.submitEnable=true
            return
        }

            formValidate(comments)

    }

   private fun formValidate(comment:String){
        // Quotes and backslashes are stripped from the comment before it is sent
        var comments= comment.replace("\"","")
        // For example, the comment a"b\c is sent as abc.
        comments= comments.replace("\\","")

        val jObj = JSONObject()
        try {
            jObj.put("ModuleId",  14)
            jObj.put("ObjectId",  192)
            // A missing period, type or default currency throws NullPointerException at its !!,
            // and neither catch below handles that.
            jObj.put("BudgetPeriodId",  selectedPeriodModel!!.budgetPeriodId)
            jObj.put("EmployeeCode",  0)
            jObj.put("ReimbursementId",  selectedreimbursementTypeModel!!.reimbursementId) //reimbursement Type
            jObj.put("ReimbursementName",  selectedreimbursementTypeModel!!.reimbursementName)
            jObj.put("ReimbursementType",  0)
            jObj.put("Amount", amount)
            jObj.put("TotalRequestAmount",  amount)
            jObj.put("Comments", comments)
            jObj.put("ReimbursementFor",  0)
            jObj.put("FamilyMemberId",  0)
            jObj.put("FamilyMemberCategory",  "")
            jObj.put("FamilyMemberName",  "")
            jObj.put("LegislativeCode",  "")
            jObj.put("CurrencyCode",  defultCurrencyModel!!.currencyCode) //From defultCurrencyModel,
            jObj.put("CurrencySymbol",  defultCurrencyModel!!.currencySymbol) //From defultCurrencyModel,
            jObj.put("TaxName",  "")
            jObj.put("ExchangeRate", 0)



        } catch (e: JSONException) {
            // If a put throws, the fields added before it are still encoded and sent below.
            e.printStackTrace()
        } catch (ne: NumberFormatException) {
            ne.printStackTrace()
        }

        // The unencoded payload stays readable through the public formDataTemp after this call.
        this.formDataTemp   = jObj

        val formDataByte :ByteArray= formDataTemp.toString().toByteArray()
        // NO_WRAP keeps the Base64 text on one line with no trailing newline, so it goes as a
        // single "formData" value.
        base64formData=  Base64.encodeToString(formDataByte, Base64.NO_WRAP)

        var map: MutableMap<String, String> = LinkedHashMap<String, String>()
        map.put("formData",  base64formData)

        authSettings.checkAuthorizationService(
            FormValidateListener(   this@ReimbursementRequestSummaryViewModel, map  )
        )

   }

    public  var formDataTemp   : JSONObject?=null
    private var base64formData : String = ""

    private fun  getFileList(lMo:ClaimAttachmentModel):String{
        if( lMo.documentID ==0){
            return ""
        }
        var fLiest ="["
        fLiest+="{\"DocumentId\":"+lMo.documentID.toString()+",\"DocumentName\":\"" +
                lMo.documentName + "\",\"DocumentType\":\"" + lMo.documentType + "\"}"
        fLiest+="]"
        return  fLiest
    }



      fun init(){

          // The add-new option is shown but its button starts disabled. Only periods are requested
          // here, so types and currencies come only from separate calls to getReimbursementsTypes
          // and getCurrencies.
          reimbursementRequestSummaryUIModel.showAddNew= true
          reimbursementRequestSummaryUIModel.addBtnEnable=false
          getReimbursementPeriods()
      }
}
