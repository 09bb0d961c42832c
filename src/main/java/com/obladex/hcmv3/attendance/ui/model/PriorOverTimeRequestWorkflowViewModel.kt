/*
 * Drives the last step of a prior overtime request: it loads the workflows and approvers the user
 * may choose from, shows each list in a full-screen dialog, and posts the finished request. init()
 * fills the UI model from tempFormData and calls getWorkflows(false); if exactly one workflow
 * comes back, it is selected and getApprovers(false) follows, which likewise selects a lone
 * approver. Picks made in the dialogs set workflowID and approverID, where -1 means nothing
 * chosen, and choosing a different workflow resets the approver. Every network call first passes
 * through authSettings.checkAuthorizationService and reports its outcome through
 * apiResultListener. tempFormData and formData must be assigned before init or any button handler
 * runs.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.attendance.ui.adapter.ApproverRecyclerAdapter
import com.obladex.hcmv3.attendance.ui.adapter.CoveringPersonRecyclerAdapter
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getIPAddress
import com.obladex.hcmv3.common.utils.getTimeFormahhMMAM
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor context is kept for the whole life of the view model and is used for string
 * lookups and for both adapters.
 */
class PriorOverTimeRequestWorkflowViewModel(
    internal val repository: TimeSheetRepository,
    internal val authSettings: AuthSettings,
    internal val context : Context,
    private val authDataHandler: AuthDataHandler
    ) : ViewModel() {

    /**
     * Read only by init; every access uses !!, so it must be set before init is called.
     */
    var tempFormData : JSONObject? = null
    /**
     * Sent as the "formData" header by both lookups and re-parsed by submitRequest, which needs
     * its "ModuleId" and "ObjectId" integer keys.
     */
    var formData : JsonObject? = null
    val priorOverTimeRequestWorkflowUIModel = PriorOverTimeRequestWorkflowUIModel()
    val workflowRecyclerAdapter = CoveringPersonRecyclerAdapter(context)
    val approverRecyclerAdapter = ApproverRecyclerAdapter(context)
    /**
     * -1 marks "nothing selected", and the button handlers test against it; real IDs come from the
     * employeeCode field of the picked model.
     */
    var workflowID         = -1
    var approverID         = -1
    /**
     * Holds the count label of whichever dialog was opened last; both fetches hide it with !! when
     * isFromDialog is true, so such a call needs a dialog to have assigned it first.
     */
    internal var txtCoverCount             : TextView? = null
    /**
     * Reused for workflows: each entry stores workflowId as employeeCode and workflowName as
     * displayName, and the picker reads those two fields back.
     */
    internal val listOfCoveringPersons     = ArrayList<CoveringPersonModel>()
    internal val listOfApprovers           = ArrayList<ApproverModel>()
    var  apiResultListener        : ApiResultListener? = null
    var  customToastListener      : CustomToastListener? = null
      /**
       * These three are overwritten by each successful getApprovers and sent unchanged by
       * submitRequest; if no approver lookup has succeeded they are still "", 0 and 0.
       */
      var  approvalType       : String = ""
      var  authType           : Int    = 0
      var  noOfLevels         : Int    = 0

    fun onWorkflowClick(view : View){
        workflowDialog(view)
    }
    /**
     * The approver lookup is keyed on workflowID, so a workflow must be chosen before this dialog
     * can open.
     */
    fun onApproverClick(view : View){
        if (workflowID != -1){
            approverDialog(view)
        }else{
            customToastListener!!.onDisplayMessage("w",context.getResources().getString(R.string.prior_overtime_wf_msg_war_first_select_workflow))
        }
    }
    /**
     * Workflow is checked before approver, so with neither chosen the user sees only the workflow
     * warning.
     */
    fun onApplyOTConfirmBtnClick(view : View){
        if (workflowID != -1){
            if (approverID != -1){
                submitRequest()
            }else{
                customToastListener!!.onDisplayMessage("w",context.getResources().getString(R.string.prior_overtime_wf_msg_war_select_approver))
            }
        }else{
            customToastListener!!.onDisplayMessage("w",context.getResources().getString(R.string.prior_overtime_wf_msg_war_select_workflow))
        }
    }
    //Working with Workflow dialog
    private fun workflowDialog(view : View) {
        // A new dialog is built on every click, and the covering-person layout serves both
        // pickers, so the divider below is added to a fresh RecyclerView each time.
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        coveringDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson         = coveringDialog.findViewById<EditText>(R.id.edtxtDiaCoveringPerson)
        val listViewCoveringPerson    = coveringDialog.findViewById<RecyclerView>(R.id.listViewCoveringPerson)
        // Stored in the shared field so getWorkflows can hide the counter once results arrive.
        txtCoverCount                 = coveringDialog.findViewById<TextView>(R.id.txtDcoveringCount)
        val txtCoverTitle             = coveringDialog.findViewById<TextView>(R.id.txtDiaTitle)
        val txtCoverSubTitle          = coveringDialog.findViewById<TextView>(R.id.txtDiaSubTitle)

        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context,RecyclerView.VERTICAL, false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        listViewCoveringPerson.adapter       = workflowRecyclerAdapter

        // The search box is hidden, so the list is shown unfiltered.
        edtxtSearchPerson.clearFocus()
        edtxtSearchPerson.visibility        = View.GONE
        txtCoverCount!!.visibility          = View.VISIBLE
        txtCoverTitle.text                  = view.context.resources.getString(R.string.prior_overtime_wf_dia_workflow_title)
        txtCoverSubTitle.text               = view.context.resources.getString(R.string.prior_overtime_wf_dia_workflow_subtitle)

        // isFromDialog = true sends the results to the adapter instead of auto-selecting a single
        // entry.
        getWorkflows(true)

        // The listener is replaced on every open and captures this dialog, so a pick dismisses the
        // dialog that is currently showing.
        workflowRecyclerAdapter.setOnItemClickListener(object : CoveringPersonRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(pojo: CoveringPersonModel?) {
                if (pojo != null) {
                    // Approvers belong to a workflow, so switching clears the approver: with
                    // workflowID 7, picking 9 sets approverID to -1, while picking 7 again keeps
                    // the current approver.
                    if (workflowID != pojo.employeeCode) approverID = -1
                    workflowID = pojo.employeeCode
                    priorOverTimeRequestWorkflowUIModel.workflow = pojo.displayName
                    coveringDialog.dismiss()
                }
            }
        })
        coveringDialog.show()
    }
    //Working with Approver dialog
    private fun approverDialog(view : View) {
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        coveringDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson = coveringDialog.findViewById<EditText>(R.id.edtxtDiaCoveringPerson)
        val listViewCoveringPerson = coveringDialog.findViewById<RecyclerView>(R.id.listViewCoveringPerson)
        txtCoverCount                = coveringDialog.findViewById<TextView>(R.id.txtDcoveringCount)
        val txtCoverTitle                = coveringDialog.findViewById<TextView>(R.id.txtDiaTitle)
        val txtCoverSubTitle             = coveringDialog.findViewById<TextView>(R.id.txtDiaSubTitle)

        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context,RecyclerView.VERTICAL, false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        listViewCoveringPerson.adapter       = approverRecyclerAdapter

        edtxtSearchPerson.clearFocus()
        edtxtSearchPerson.visibility        = View.GONE
        txtCoverCount!!.visibility          = View.VISIBLE
        txtCoverTitle.text                  = view.context.resources.getString(R.string.prior_overtime_wf_dia_approver_title)
        txtCoverSubTitle.text               = view.context.resources.getString(R.string.prior_overtime_wf_dia_approver_subtitle)

        // Reloads approvers for the current workflowID and also overwrites approvalType,
        // noOfLevels and authType, which submitRequest sends later.
        getApprovers(true)

        approverRecyclerAdapter.setOnItemClickListener(object : ApproverRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(pojo: ApproverModel?) {
                if (pojo != null) {
                    approverID = pojo.employeeCode
                    priorOverTimeRequestWorkflowUIModel.approver =  pojo.displayName
                    priorOverTimeRequestWorkflowUIModel.approverName =  pojo.displayName
                    // Joins the content provider, the approver's imagePath, "/" and the schema
                    // code; a provider "P", path "/x" and code "S" give "P/x/S".
                    priorOverTimeRequestWorkflowUIModel.imageUrl =
                        authDataHandler.getContentProvider() + pojo.imageUrl + "/" + authDataHandler.getDBSchemaCode()
                    coveringDialog.dismiss()
                }
            }
        })
        coveringDialog.show()
    }
    fun getWorkflows(isFromDialog : Boolean){
        val headerMap 	= LinkedHashMap<String, String>()
        // If formData is still null, toString() yields the text "null" and that is what the header
        // carries.
        headerMap["formData"]     = formData.toString()

        authSettings.checkAuthorizationService(object : AuthStateResultListener{
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val  response                = repository.getPriorOverTimeRequestWorkflows(headerMap,2,45,0,false) as DefultArrayResponse
                        val  jArrWorkflows     = JSONArray(response.data.toString())
                        // Cleared before refilling, so repeated dialog opens do not duplicate
                        // entries.
                        listOfCoveringPersons.clear()
                        for (i in 0 until jArrWorkflows.length()){
                            val  jObjWorkflow  = jArrWorkflows.getJSONObject(i)
                            val  workflowID    = jObjWorkflow.getInt("workflowId")
                            val  workflowName  = jObjWorkflow.getString("workflowName")
                            listOfCoveringPersons.add(CoveringPersonModel(workflowID,workflowName))
                        }
                        //Setting up workflow in dialog
                        if (isFromDialog){
                            txtCoverCount!!.visibility = View.GONE
                            workflowRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons,context)
                        }
                        //Setting up workflow if one workflow
                        if (listOfCoveringPersons.size == 1 && !isFromDialog){
                            val  workflow  = listOfCoveringPersons.get(0)
                            workflowID = workflow.employeeCode
                            priorOverTimeRequestWorkflowUIModel.workflow = workflow.displayName
                            //Get the approvers call
                            getApprovers(false)
                        }
                    } catch (e: ApiException) {
                        // Only on ApiException are the list and adapter emptied, so an open dialog
                        // shows no stale rows; the other failures leave the previous list in
                        // place.
                        apiResultListener?.onFailure(false,"")
                        listOfCoveringPersons.clear()
                        workflowRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons,context)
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
                // The true flag marks a token-refresh failure, as opposed to the plain API
                // failures reported with false.
                apiResultListener?.onFailure(true,context.getResources().getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                // On sign-out, cashClear clears the auth state and no request is made.
                authSettings.cashClear()
            }
        })
    }
    fun getApprovers(isFromDialog : Boolean){
        val headerMap 	= LinkedHashMap<String, String>()
        headerMap["formData"]     = formData.toString()
        authSettings.checkAuthorizationService(object : AuthStateResultListener{
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val  response                = repository.getPriorOverTimeRequestApprovers(headerMap,workflowID,1) as DefultArrayResponse
                        val  jArrworkflowApproval   = JSONArray(response.data.toString())
                        listOfApprovers.clear()
                        // Only the first element is read; it carries the level metadata plus the
                        // approvers array, and an empty array makes getJSONObject(0) throw the
                        // JSONException caught below.
                        val  jObjWorkflow           = jArrworkflowApproval.getJSONObject(0)
                        val  jArrApprovers          = jObjWorkflow.getJSONArray("approvers")
                        // approvalType is assigned before the loop while noOfLevels and authType
                        // are assigned after it, so a JSONException inside the loop leaves
                        // approvalType new and the other two from the previous call.
                        approvalType                = jObjWorkflow.getString("levelType")

                        for (i in 0 until jArrApprovers.length()){
                            val  jObjApprovers   = jArrApprovers.getJSONObject(i)
                            val  employeeCode    = jObjApprovers.getInt("employeeCode")
                            val  name            = jObjApprovers.getString("name")
                            val  imagePath       = jObjApprovers.getString("imagePath")
                            listOfApprovers.add(ApproverModel( employeeCode,name,imagePath))
                        }
                        noOfLevels      = jObjWorkflow.getInt("noOfLevels")
                        authType        = jObjWorkflow.getInt("authType")

                        //Setting up approvers in dialog
                        if (isFromDialog){
                            txtCoverCount!!.visibility = View.GONE
                            approverRecyclerAdapter.setApproverList(listOfApprovers,context)
                        }
                        //Setting up approver if one approver
                        if (listOfApprovers.size == 1 && !isFromDialog){
                            val  approver  = listOfApprovers.get(0)
                            approverID = approver.employeeCode
                            priorOverTimeRequestWorkflowUIModel.approver = approver.displayName
                            priorOverTimeRequestWorkflowUIModel.approverName = approver.displayName
                        }
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                        // As in getWorkflows, only an ApiException empties the list and the
                        // adapter.
                        listOfApprovers.clear()
                        approverRecyclerAdapter.setApproverList(listOfApprovers,context)
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: JSONException) {
                        // Covers an empty response array or a missing key in the level or approver
                        // objects.
                        apiResultListener?.onFailure(false,"")
                    }
                }
            }
            override fun onStateFailure() {
                apiResultListener?.onFailure(true,context.getResources().getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }
    private fun submitRequest(){
        // formData is re-parsed into org.json so the two IDs can be read and the whole form
        // embedded.
        val tempJobject        = JSONObject(formData.toString())
        val jsonRequestobject  = JSONObject()
        jsonRequestobject.put("moduleId"           ,tempJobject.getInt("ModuleId"))
        jsonRequestobject.put("objectId"           ,tempJobject.getInt("ObjectId"))
        // The form goes in as a JSON-encoded string, not as a nested object.
        jsonRequestobject.put("requestForm"        ,tempJobject.toString())
        jsonRequestobject.put("workflowId"         ,workflowID)
        jsonRequestobject.put("requestId"          ,0)
        jsonRequestobject.put("approverCode"       ,approverID)
        jsonRequestobject.put("reqIpAddress"       ,getIPAddress(true))
        jsonRequestobject.put("noOfLevels"         ,noOfLevels)
        jsonRequestobject.put("authType"           ,authType)
        jsonRequestobject.put("levelId"            , 1)
        jsonRequestobject.put("approvalType"       , approvalType)
        // The body is built with org.json and then converted into the Gson JsonObject that the
        // repository call receives.
        val  jsonParser        = JsonParser()
        val  jsonData          = jsonParser.parse(jsonRequestobject.toString()) as JsonObject
        // The body is built before the auth check, so a JSONException from missing form keys is
        // thrown to the button handler before any network call.
        authSettings.checkAuthorizationService(object : AuthStateResultListener{
            override fun onStateSuccess() {
                // onStarted fires only after authorization succeeds, so a failed token refresh
                // never starts the progress state.
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        repository.savePriorOverTimeRequestWorkflowRequest(jsonData)
                        val  intMap = LinkedHashMap<String, String>()
                        // The "api" entry tells the listener which call finished.
                        intMap["api"]  = "workflow"
                        apiResultListener?.onSuccess(intMap)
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
                apiResultListener?.onFailure(true,context.getResources().getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * The declared JSONException comes from the getString calls below when a key is absent;
     * tempFormData must already be set.
     */
    @Throws(JSONException::class)
    fun init() {
        // Default avatar path, replaced only when an approver is picked from the dialog.
        priorOverTimeRequestWorkflowUIModel.imageUrl = authDataHandler.getContentProvider() +"/profile/image/"+authDataHandler.getDBSchemaCode()
        // Started before the summary fields are filled; the fetch runs asynchronously, so its
        // result can arrive after init returns.
        getWorkflows(false)
        priorOverTimeRequestWorkflowUIModel.startDate  = getYYYYMMddddTHH(tempFormData!!.getString("Date"))
        priorOverTimeRequestWorkflowUIModel.startTime  = getTimeFormahhMMAM(tempFormData!!.getString("OverTimeFrom"))
        priorOverTimeRequestWorkflowUIModel.endDate    = getYYYYMMddddTHH(tempFormData!!.getString("ToDate"))
        priorOverTimeRequestWorkflowUIModel.endTime    = getTimeFormahhMMAM(tempFormData!!.getString("OverTimeTo"))
        priorOverTimeRequestWorkflowUIModel.noofHours  = tempFormData!!.getString("HourString")
        // An empty Remarks value is shown as "-".
        if (tempFormData!!.getString("Remarks") == ""){
            priorOverTimeRequestWorkflowUIModel.reason     = "-"
        }else{
            priorOverTimeRequestWorkflowUIModel.reason     = tempFormData!!.getString("Remarks")
        }
    }

}
