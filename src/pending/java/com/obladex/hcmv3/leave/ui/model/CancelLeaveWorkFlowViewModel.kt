/*
 * Sends a leave cancellation through an approval workflow: the user picks a workflow, then an
 * approver, then confirms. init fills the summary from tempFormData and fetches workflows; if
 * exactly one comes back it is picked, its approvers are fetched, and a lone approver is picked
 * too. Both pickers are full-screen dialogs that reuse one list layout, and getWorkflows and
 * getApprovers fill their shared adapters. The picks sit in workflowID and approverID, and
 * getApprovers also stores the level data that submitRequest sends, so tempFormData, formData,
 * finalCount and cancelLeaveModel must be set before init or confirm run.
 */
package com.obladex.hcmv3.leave.ui.model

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
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.ApproverRecyclerAdapter
import com.obladex.hcmv3.leave.ui.adapter.CoveringPersonRecyclerAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the picks and fetched lists between dialog openings, so both dialogs, the auto-pick path
 * and submitRequest all read one shared state.
 */
class CancelLeaveWorkFlowViewModel(
    internal val repository: ApplyLeaveRepository,
    internal val authSettings: AuthSettings,
    internal val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {

    /**
     * Leave form read by init for the summary; it must hold IsHourly, OldRemarks and the date keys
     * for the chosen branch.
     */
    var tempFormData: JSONObject? = null
    /**
     * Same form as a Gson object: its text is sent as the formData header on both fetches, and
     * submitRequest parses it for ModuleId and ObjectId.
     */
    var formData: JsonObject? = null
    /**
     * Must hold an integer string, because init halves it to show the number of days.
     */
    var finalCount: String? = null
    /**
     * Points at the count label of whichever dialog was opened last; the fetch callbacks hide it
     * when isFromDialog is true, so a dialog must have set it first.
     */
    internal var txtCoverCount: TextView? = null

    val cancelLeaveWorkFlowUIModel = CancelLeaveWorkFlowUIModel()
    val coveringPersonRecyclerAdapter = CoveringPersonRecyclerAdapter(context)
    val approverRecyclerAdapter = ApproverRecyclerAdapter(context)
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null

    /**
     * -1 means no workflow picked; onCLApproverClick and the confirm check both test for it.
     */
    var workflowID = -1
    /**
     * -1 means no approver picked; it is reset to -1 when a different workflow is chosen.
     */
    var approverID = -1
    /**
     * noOfLevels, authType and approvalType are taken from the first level returned by
     * getApprovers and are sent unchanged by submitRequest.
     */
    var noOfLevels: Int = 0
    var authType: Int = 0
    var approvalType = ""
    /**
     * Read only in submitRequest for its coveringPersonCode, so it must be set before confirm.
     */
    var cancelLeaveModel: CancelLeaveModel? = null

    /**
     * Holds the workflow entries shown in the workflow dialog, although the type is
     * CoveringPersonModel.
     */
    internal val listOfCoveringPersons = ArrayList<CoveringPersonModel>()
    internal val listOfApprovers = ArrayList<ApproverModel>()


    fun onCLWorkflowClick(view: View){
        workflowDialog(view)
    }

    /**
     * Approvers are fetched per workflowID, so the approver dialog only opens once a workflow is
     * chosen; otherwise a warning toast is shown through customToastListener, which must be set.
     */
    fun onCLApproverClick(view: View){
        if(workflowID != -1) {
            approverDialog(view)
        }else{
            val msg = context.resources.getString(R.string.cancel_leave_wf_msg_war_first_select_workflow)
            customToastListener!!.onDisplayMessage("w",msg)
        }
    }

    /**
     * Validates in order (workflow first, then approver) so that only the first missing pick is
     * reported.
     */
    fun onCancelLeaveConfirmBtnClick (view: View){
        if(workflowID == -1){
            val msg = context.resources.getString(R.string.cancel_leave_wf_msg_war_select_workflow)
            customToastListener!!.onDisplayMessage("w",msg)
        }else if (approverID == -1){
            val msg = context.resources.getString(R.string.cancel_leave_wf_msg_war_select_approver)
            customToastListener!!.onDisplayMessage("w",msg)
        }else{
            submitRequest()
        }
    }

    private fun workflowDialog(view:View){

        // Full-screen dialog with a transparent window background; it reuses the covering-person
        // layout, hides its search box and shows its count label until the list loads.
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        val window = coveringDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson = coveringDialog.findViewById(R.id.edtxtDiaCoveringPerson) as EditText
        val listViewCoveringPerson = coveringDialog.findViewById(R.id.listViewCoveringPerson) as RecyclerView
        txtCoverCount = coveringDialog.findViewById(R.id.txtDcoveringCount) as TextView
        val txtCoverTitle = coveringDialog.findViewById(R.id.txtDiaTitle) as TextView
        val txtCoverSubTitle = coveringDialog.findViewById(R.id.txtDiaSubTitle) as TextView

        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context,RecyclerView.VERTICAL,false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(this.context,DividerItemDecoration.VERTICAL))
        listViewCoveringPerson.adapter = coveringPersonRecyclerAdapter
        edtxtSearchPerson.clearFocus()
        edtxtSearchPerson.visibility = View.GONE
        txtCoverCount!!.visibility = View.VISIBLE
        txtCoverTitle.text = view.context.resources.getString(R.string.cancel_leave_wf_dia_workflow_title)
        txtCoverSubTitle.text = view.context.resources.getString(R.string.cancel_leave_wf_dia_workflow_subtitle)

        // Fetches the list each time the dialog opens; with isFromDialog true, the result is put
        // into the adapter and no auto-pick is made.
        getWorkflows(true)

        coveringPersonRecyclerAdapter.setOnItemClickListener(object : CoveringPersonRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(pojo: CoveringPersonModel?) {
                    if(pojo != null){
                        // Approvers belong to a workflow, so switching workflow clears the earlier
                        // approver and confirm asks for a new one; picking the same workflow again
                        // keeps it.
                        if (workflowID != pojo.employeeCode) approverID = -1
                        workflowID = pojo.employeeCode
                        cancelLeaveWorkFlowUIModel.setClworkflow(pojo.displayName)
                    coveringDialog.dismiss()
                }
            }
        })
        coveringDialog.show()
    }

    private fun approverDialog(view:View){

        // Built the same way as the workflow dialog, but bound to the approver adapter with
        // approver titles.
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        val window = coveringDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson = coveringDialog.findViewById(R.id.edtxtDiaCoveringPerson) as EditText
        val listViewCoveringPerson = coveringDialog.findViewById(R.id.listViewCoveringPerson) as RecyclerView
        txtCoverCount = coveringDialog.findViewById(R.id.txtDcoveringCount) as TextView
        val txtCoverTitle = coveringDialog.findViewById(R.id.txtDiaTitle) as TextView
        val txtCoverSubTitle = coveringDialog.findViewById(R.id.txtDiaSubTitle) as TextView

        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context,RecyclerView.VERTICAL,false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(this.context,DividerItemDecoration.VERTICAL))
        listViewCoveringPerson.adapter = approverRecyclerAdapter
        edtxtSearchPerson.clearFocus()
        edtxtSearchPerson.visibility = View.GONE
        txtCoverCount!!.visibility = View.VISIBLE
        txtCoverTitle.text = view.context.resources.getString(R.string.cancel_leave_wf_dia_approver_title)
        txtCoverSubTitle.text = view.context.resources.getString(R.string.cancel_leave_wf_dia_approver_subtitle)

        getApprovers(true)

        approverRecyclerAdapter.setOnItemClickListener(object : ApproverRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(pojo: ApproverModel?) {
                if(pojo != null){
                    approverID = pojo.employeeCode
                    cancelLeaveWorkFlowUIModel.setClapprover(pojo.displayName)
                    cancelLeaveWorkFlowUIModel.setClapproverName(pojo.displayName)
                    // The image URL is the content provider, the picked approver's image path, a
                    // slash and the schema code, and it replaces the one set in init.
                    cancelLeaveWorkFlowUIModel.setClimageUrl(authDataHandler.getContentProvider()+ pojo.imageUrl + "/"+ authDataHandler.getDBSchemaCode())
                    coveringDialog.dismiss()
                }
            }
        })
        coveringDialog.show()
    }

    /**
     * Checks authorization first and only then fetches; on success each workflowId/workflowName
     * pair is turned into a list entry, with the earlier list cleared first.
     */
    fun getWorkflows(isFromDialog:Boolean){

        val headerMap = mutableMapOf<String, String>()
        headerMap["formData"] = formData.toString()

        authSettings.checkAuthorizationService(object : AuthStateResultListener{
            override fun onStateSuccess() {

                Coroutines.main {
                    try {
                        // The numeric arguments are fixed for this call.
                        val response = repository.getCancelLeaveWorkflows(headerMap,2,22,0,false) as DefultArrayResponse
                        val jsonArray = JSONArray(response.data.toString())
                        listOfCoveringPersons.clear()
                        for(i in 0 until jsonArray.length()){
                            val jobj = jsonArray.getJSONObject(i)
                            val enuCoveringPersonResponse = CoveringPersonModel(jobj.getInt("workflowId"),jobj.getString("workflowName"))
                            listOfCoveringPersons.add(enuCoveringPersonResponse)
                        }
                        if(isFromDialog){
                            txtCoverCount!!.visibility = View.GONE
                            coveringPersonRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons,context)
                        }
                        // Auto-picks only on the init path (isFromDialog false) and only when
                        // exactly one workflow exists, then fetches its approvers the same way, so
                        // a single workflow with a single approver needs no taps.
                        if(listOfCoveringPersons.size == 1 && !isFromDialog){
                            workflowID = listOfCoveringPersons[0].employeeCode
                            cancelLeaveWorkFlowUIModel.setClworkflow(listOfCoveringPersons[0].displayName)
                            getApprovers(false)
                        }
                    } catch (e: ApiException) {
                        // An ApiException also empties the list and the adapter, so an open dialog
                        // shows no old entries; the other failures keep the previous list.
                        apiResultListener?.onFailure(false, "")
                        listOfCoveringPersons.clear()
                        coveringPersonRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons,context)
                    }catch (e: NoInternetException){
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException){
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException){
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                when{
                    // Reports a token refresh failure with the flag set to true, and only if a
                    // listener is attached.
                    apiResultListener!=null -> apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            override fun onStateSignout() {
                // On sign-out the cached auth data is cleared and no fetch is made.
                authSettings.cashClear()
            }

        })
    }

    /**
     * Fetches the approvers for the current workflowID, so callers must set it first; the same
     * authorization callbacks as getWorkflows apply.
     */
    fun getApprovers(isFromDialog: Boolean){

        val headerMap = mutableMapOf<String, String>()
        headerMap["formData"] = formData.toString()

        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val response = repository.getCancelLeaveApprovers(headerMap,workflowID,1) as DefultArrayResponse
                        val mainObject = JSONArray(response.data.toString())
                        listOfApprovers.clear()
                        // Only the first entry of the response array is read: its approvers list,
                        // levelType, noOfLevels and authType.
                        val jObjj = mainObject.getJSONObject(0)
                        val jArrApprovers = jObjj.getJSONArray("approvers")
                        approvalType = jObjj.getString("levelType")
                            for(b in 0 until jArrApprovers.length()){
                                val jbb = jArrApprovers.getJSONObject(b)
                                val enuCoveringPersonResponse = ApproverModel(jbb.getInt("employeeCode"),
                                    jbb.getString("name"),jbb.getString("imagePath"))
                                listOfApprovers.add(enuCoveringPersonResponse)
                            }
                        noOfLevels = jObjj.getInt("noOfLevels")
                        authType = jObjj.getInt("authType")
                            if(isFromDialog) {
                                txtCoverCount!!.visibility = View.GONE
                                approverRecyclerAdapter.setApproverList(listOfApprovers,context)
                            }
                            // The auto-pick on the init path sets the approver name but not the
                            // image URL, so the image set in init stays in place.
                            if(listOfApprovers.size == 1 && !isFromDialog){
                                approverID = listOfApprovers[0].employeeCode
                                cancelLeaveWorkFlowUIModel.setClapprover(listOfApprovers[0].displayName)
                                cancelLeaveWorkFlowUIModel.setClapproverName(listOfApprovers[0].displayName)
                            }

                    } catch (e: ApiException) {
                        // As with workflows, an ApiException empties the approver list and
                        // adapter, while the other failures keep the previous list.
                        apiResultListener?.onFailure(false, "")
                        listOfApprovers.clear()
                        approverRecyclerAdapter.setApproverList(listOfApprovers,context)
                    }catch (e: NoInternetException){
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException){
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException){
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                when{
                    apiResultListener!=null -> apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }

        })
    }

    private fun submitRequest(){
        // Builds the request body from formData plus the picks: the whole form goes in as text
        // under requestForm, with requestId 0 and levelId 1 fixed.
        val  tempJobject = JSONObject(formData.toString())
        val jobj = JSONObject()
        jobj.put("moduleId",tempJobject.getInt("ModuleId"))
        jobj.put("objectId",tempJobject.getInt("ObjectId"))
        jobj.put("requestForm", tempJobject.toString())
        jobj.put("workflowId", workflowID)
        jobj.put("requestId", 0)
        jobj.put("approverCode", approverID)
        jobj.put("reqIpAddress", getIPAddress(true))
        jobj.put("noOfLevels", noOfLevels)
        jobj.put("authType", authType)
        jobj.put("levelId", 1)
        jobj.put("approvalType", approvalType)

        // Codes of zero or less are sent as 0, so -1 becomes 0 while 57 stays 57.
        if(cancelLeaveModel!!.coveringPersonCode > 0){
            jobj.put("coveringPersonCode", cancelLeaveModel!!.coveringPersonCode)
        }else{
            jobj.put("coveringPersonCode", 0)
        }

        // Converts the finished org.json object to a Gson JsonObject, the type passed to the
        // repository.
        val jsonParser = JsonParser()
        val jsonData = jsonParser.parse(jobj.toString()) as JsonObject

        authSettings.checkAuthorizationService(object : AuthStateResultListener{
            override fun onStateSuccess() {
                // onStarted fires only after authorization passes, so a failed refresh reports a
                // failure without a start.
                apiResultListener?.onStarted()

                Coroutines.main {
                    try {
                        repository.saveCancelLeaveWorkflowRequest(jsonData)
                        val dataMap = mutableMapOf<String,String>()
                        // Tags the success result with api = workflow for the listener.
                        dataMap["api"] = "workflow"
                        apiResultListener?.onSuccess(dataMap)
                    }catch (e: ApiException){
                        apiResultListener?.onFailure(false, "")
                    }catch (e: NoInternetException){
                        apiResultListener?.onFailure(false, "")
                    }catch (e: HTTPRequestException){
                        apiResultListener?.onFailure(false, "")
                    }catch (e: ApiNocontentException){
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                when {
                    apiResultListener != null -> apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }

        })
    }

    fun init(){
        // Initial profile image URL from the content provider and schema code; it is replaced when
        // an approver is picked in the dialog.
        cancelLeaveWorkFlowUIModel.setClimageUrl(authDataHandler.getContentProvider()+ "/profile/image/" + authDataHandler.getDBSchemaCode())

        // Starts the workflow fetch (with auto-pick) before the summary is filled; the summary
        // below does not depend on its result.
        getWorkflows(false)

        //set Form Data to Work Flow View

       if(tempFormData!!.getBoolean("IsHourly")) {
           val finalFD = getYYYYMMddddTHH(tempFormData!!.getString("HourlyFromDate")) +
                   " : " + tempFormData!!.getString("FromTime")
           val finalED = getYYYYMMddddTHH(tempFormData!!.getString("HourlyToDate")) +
                   " : " + tempFormData!!.getString("ToTime")

           cancelLeaveWorkFlowUIModel.setClstartDate(finalFD)
           cancelLeaveWorkFlowUIModel.setClendDate(finalED)
           cancelLeaveWorkFlowUIModel.setClnoDays(tempFormData!!.getString("HourString"))
           cancelLeaveWorkFlowUIModel.setClnoDaysTitle(context.resources.getString(R.string.cancel_leave_wf_no_hours_title))
       } else {
           val finalFD = getYYYYMMddddTHH(tempFormData!!.getString("FromDate"))
           val finalED = getYYYYMMddddTHH(tempFormData!!.getString("ToDate"))
           cancelLeaveWorkFlowUIModel.setClstartDate(finalFD)
           cancelLeaveWorkFlowUIModel.setClendDate(finalED)
           // The day count is finalCount halved as a Double: "3" gives "1.5" and "4" gives "2.0".
           cancelLeaveWorkFlowUIModel.setClnoDays((finalCount!!.toInt() * 0.5).toString())
           cancelLeaveWorkFlowUIModel.setClnoDaysTitle(context.resources.getString(R.string.cancel_leave_wf_no_days_title))
       }
        // An empty OldRemarks is shown as "-" so the reason field is never blank.
        if(tempFormData!!.getString("OldRemarks").equals("")){
            cancelLeaveWorkFlowUIModel.setClreason("-")
        }else {
            cancelLeaveWorkFlowUIModel.setClreason(tempFormData!!.getString("OldRemarks"))
        }
    }
}
