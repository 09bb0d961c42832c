/*
 * Drives the screen where a user picks a workflow and an approver for a time change request and
 * then submits it. init fills the summary from tempFormData and starts loading workflows; when
 * exactly one workflow comes back it is selected on its own and its approvers are loaded, and a
 * single approver is selected the same way. Otherwise the two dialogs let the user choose, and
 * each reuses one shared list layout with its own adapter. workflowID and approverID hold the
 * current choices, with -1 meaning none. onApplyNowBtnClick checks both choices before building
 * the request from formData and the approver level data that getApprovers stored.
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

class TimeChangeRequestWorkflowViewModel(
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
    ): ViewModel() {

    /**
     * Bound state for the screen; the workflow and approver fields, the image URL and the date and
     * reason fields are all written here.
     */
    val timeChangeRequestWorkflowUIModel = TimeChangeRequestWorkflowUIModel()
    /**
     * Shown in the workflow dialog; its CoveringPersonModel items hold a workflow id in
     * employeeCode and the workflow name in displayName.
     */
    val coveringPersonRecyclerAdapter = CoveringPersonRecyclerAdapter(context)
    val approverRecyclerAdapter = ApproverRecyclerAdapter(context)
    var apiResultListener: ApiResultListener? = null
    /**
     * Request form passed in by the caller; it is sent as the "formData" header on every list
     * fetch and copied into the submitted body.
     */
    var formData: JsonObject? = null
    /**
     * Source of the dates, times and remarks that init copies into the UI model; it must be set
     * before init runs, since every read uses !!.
     */
    var tempFormData: JSONObject? = null
    var workflowID: Int = -1
    var approverID: Int = -1
    /**
     * Must be set before init, which assigns it to the UI model's show flag with !!.
     */
    var is2ndEnable: Boolean? = null
    private val listOfCoveringPersons = ArrayList<CoveringPersonModel>()
    private val listOfApprovers = ArrayList<ApproverModel>()
    var customToastListener: CustomToastListener? = null
    /**
     * Points at the count label of the dialog opened most recently; the fetches hide it once a
     * list arrives, but only when called with isFromDialog true.
     */
    private var txtCoverCount: TextView? = null
    /**
     * approvalType, noOfLevels and authType are filled by getApprovers from the first level object
     * and are only read by submitRequest.
     */
    var approvalType: String = ""
    var noOfLevels: Int = 0
    var authType: Int = 0

    fun onTCRWorkflowClick(view: View){
        workflowDialog(view)
    }

    /**
     * Approvers are fetched for the current workflowID, so a workflow must be chosen before this
     * dialog may open.
     */
    fun onTCRApproverClick(view: View){
        if (workflowID != -1){
            approverDialog(view)
        }else{
            customToastListener!!.onDisplayMessage("w", context.resources.getString(R.string.time_change_wf_msg_war_first_select_workflow))
        }
    }

    /**
     * Checks the workflow first and the approver second, so the user sees only one warning at a
     * time, for the earliest missing choice.
     */
    fun onApplyNowBtnClick(view: View){
        if (workflowID != -1){
            if (approverID != -1){
                submitRequest()
            }else{
                customToastListener!!.onDisplayMessage("w", context.resources.getString(R.string.time_change_wf_msg_war_select_approver))
            }
        }else{
            customToastListener!!.onDisplayMessage("w", context.resources.getString(R.string.time_change_wf_msg_war_select_workflow))
        }
    }

    /**
     * Builds a new full-screen dialog on every call, hides the search field and shows the count
     * label, then starts the workflow fetch while the dialog is already visible.
     */
    private fun workflowDialog(view: View){
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        coveringDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson = coveringDialog.findViewById<EditText>(R.id.edtxtDiaCoveringPerson) as EditText
        val listViewCoveringPerson = coveringDialog.findViewById<RecyclerView>(R.id.listViewCoveringPerson) as RecyclerView
        txtCoverCount = coveringDialog.findViewById<TextView>(R.id.txtDcoveringCount) as TextView
        val txtCoverTitle = coveringDialog.findViewById<TextView>(R.id.txtDiaTitle) as TextView
        val txtCoverSubTitle = coveringDialog.findViewById<TextView>(R.id.txtDiaSubTitle) as TextView

        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL ,false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        listViewCoveringPerson.adapter = coveringPersonRecyclerAdapter

        edtxtSearchPerson.clearFocus()
        edtxtSearchPerson.visibility = View.GONE
        txtCoverCount!!.visibility = View.VISIBLE
        txtCoverTitle.text = view.context.resources.getString(R.string.time_change_wf_dia_workflow_title)
        txtCoverSubTitle.text = view.context.resources.getString(R.string.time_change_wf_dia_workflow_subtitle)

        // The list fills in later, once the auth check and the fetch finish; until then the
        // adapter shows whatever it last held.
        getWorkflows(true)

        // Replaces the listener on the shared adapter each time, so a click dismisses only the
        // dialog from this call.
        coveringPersonRecyclerAdapter.setOnItemClickListener(object: CoveringPersonRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(pojo: CoveringPersonModel?) {
                pojo?.let { mod ->
                    if (workflowID != mod.employeeCode){
                        approverID = -1
                    }
                    workflowID = mod.employeeCode
                    timeChangeRequestWorkflowUIModel.tcrworkflow = mod.displayName
                    coveringDialog.dismiss()
                }
            }
        })
        coveringDialog.show()
    }

    /**
     * Same dialog setup as workflowDialog, but with the approver adapter and titles; the choice
     * made here also sets the avatar URL.
     */
    private fun approverDialog(view: View){
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        coveringDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson = coveringDialog.findViewById<EditText>(R.id.edtxtDiaCoveringPerson) as EditText
        val listViewCoveringPerson = coveringDialog.findViewById<RecyclerView>(R.id.listViewCoveringPerson) as RecyclerView
        txtCoverCount = coveringDialog.findViewById<TextView>(R.id.txtDcoveringCount) as TextView
        val txtCoverTitle = coveringDialog.findViewById<TextView>(R.id.txtDiaTitle) as TextView
        val txtCoverSubTitle = coveringDialog.findViewById<TextView>(R.id.txtDiaSubTitle) as TextView

        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL ,false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        listViewCoveringPerson.adapter = approverRecyclerAdapter

        edtxtSearchPerson.clearFocus()
        edtxtSearchPerson.visibility = View.GONE
        txtCoverCount!!.visibility = View.VISIBLE
        txtCoverTitle.text = view.context.resources.getString(R.string.time_change_wf_dia_approver_title)
        txtCoverSubTitle.text = view.context.resources.getString(R.string.time_change_wf_dia_approver_subtitle)

        getApprovers(true)

        approverRecyclerAdapter.setOnItemClickListener(object: ApproverRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(pojo: ApproverModel?) {
                pojo?.let { mod ->
                    approverID = mod.employeeCode
                    timeChangeRequestWorkflowUIModel.tcrapprover = mod.displayName
                    timeChangeRequestWorkflowUIModel.tcrapproverName = mod.displayName
                    // Builds the avatar URL as content provider + imagePath + "/" + schema code,
                    // which replaces the default URL that init set.
                    timeChangeRequestWorkflowUIModel.tcrimageUrl = authDataHandler.getContentProvider()+mod.imageUrl +"/"+authDataHandler.getDBSchemaCode()
                    coveringDialog.dismiss()
                }
            }
        })
        coveringDialog.show()
    }

    /**
     * Asks for an auth check, then fetches the workflow list on the main coroutine and rebuilds
     * listOfCoveringPersons from workflowId and workflowName. With isFromDialog true the list goes
     * to the dialog adapter. With false and exactly one result, that workflow is selected and its
     * approvers are loaded without a dialog. For example, a single entry with workflowId 7 sets
     * workflowID to 7 and calls getApprovers(false) for it.
     */
    fun getWorkflows(isFromDialog: Boolean){
        val headerMap = LinkedHashMap<String,String>().apply {
            put("formData",formData.toString())
        }
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val result = repository.getTimeChangeRequestWorkflows(headerMap,2,44,0,false)
                        val response: DefultArrayResponse = result as DefultArrayResponse
                        val jsonData = response.data.toString()
                        val jobj = JSONArray(jsonData)

                        // Cleared before parsing, so each fetch replaces the list rather than
                        // adding to it.
                        listOfCoveringPersons.clear()
                        for(i in 0 until jobj.length()){
                            val employeeObject = jobj.getJSONObject(i)
                            val employeeCode = employeeObject.getInt("workflowId")
                            val displayName = employeeObject.getString("workflowName")
                            val leaveTypeModel = CoveringPersonModel(employeeCode, displayName)
                            listOfCoveringPersons.add(leaveTypeModel)
                        }
                        // txtCoverCount is only touched on the dialog path, because on the init
                        // path no dialog may have set it.
                        if (isFromDialog){
                            txtCoverCount!!.visibility = View.GONE
                            coveringPersonRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons, context)
                        }
                        // With zero or several workflows nothing is chosen on its own, and
                        // workflowID stays as it was.
                        if(listOfCoveringPersons.size == 1 && !isFromDialog){
                            val mod  = listOfCoveringPersons[0]
                            workflowID = mod.employeeCode
                            timeChangeRequestWorkflowUIModel.tcrworkflow = mod.displayName
                            getApprovers(false)
                        }
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                        listOfCoveringPersons.clear()
                        coveringPersonRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons, context)
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    }catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    }catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    }
                }
            }
            // A failed token refresh is reported with true and a readable message; the API
            // failures above pass false and an empty text.
            override fun onStateFailure() {
                apiResultListener?.onFailure(true,context.resources.getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Fetches the approver levels for workflowID and reads only the first level object: its
     * approvers become listOfApprovers, and its levelType, noOfLevels and authType are kept for
     * submitRequest. An empty response array makes getJSONObject(0) throw a JSONException, which
     * is reported like the other failures. As with workflows, a single approver is chosen on its
     * own only when isFromDialog is false.
     */
    fun getApprovers(isFromDialog: Boolean){
        val headerMap = LinkedHashMap<String,String>().apply {
            put("formData",formData.toString())
        }
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val result = repository.getTimeChangeRequestApprovers(headerMap,workflowID,1)
                        val response: DefultArrayResponse = result as DefultArrayResponse
                        val jsonData = response.data.toString()
                        val jobj = JSONArray(jsonData)

                        // Cleared before the first level is read, so a failed parse leaves the
                        // list empty rather than holding another workflow's approvers.
                        listOfApprovers.clear()
                        val jObjj = jobj.getJSONObject(0)
                        val jArrApprovers = jObjj.getJSONArray("approvers")

                        approvalType = jObjj.getString("levelType")

                        for(i in 0 until jArrApprovers.length()){
                            val employeeObject = jArrApprovers.getJSONObject(i)
                            val employeeCode = employeeObject.getInt("employeeCode")
                            val displayName = employeeObject.getString("name")
                            val imagePath = employeeObject.getString("imagePath")
                            val leaveTypeModel = ApproverModel(employeeCode, displayName, imagePath)
                            listOfApprovers.add(leaveTypeModel)
                        }
                        noOfLevels = jObjj.getInt("noOfLevels")
                        authType = jObjj.getInt("authType")
                        if (isFromDialog){
                            txtCoverCount!!.visibility = View.GONE
                            approverRecyclerAdapter.setApproverList(listOfApprovers, context)
                        }
                        // Selecting here sets the approver name fields only; the avatar keeps the
                        // default URL that init set, unlike a dialog pick.
                        if(listOfApprovers.size == 1 && !isFromDialog){
                            val mod  = listOfApprovers[0]
                            approverID = mod.employeeCode
                            timeChangeRequestWorkflowUIModel.tcrapprover = mod.displayName
                            timeChangeRequestWorkflowUIModel.tcrapproverName = mod.displayName
                        }
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                        listOfApprovers.clear()
                        approverRecyclerAdapter.setApproverList(listOfApprovers, context)
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    }catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    }catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    }catch (e: JSONException) {
                        apiResultListener?.onFailure(false,"")
                    }
                }
            }
            override fun onStateFailure() {
                apiResultListener?.onFailure(true,context.resources.getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Builds the request body from formData plus the current choices, turns the org.json object
     * into a Gson JsonObject by parsing its text, and saves it once the auth check passes. The
     * whole form goes in as a string under requestForm, while ModuleId and ObjectId are also
     * copied out as numbers. A missing key throws JSONException here before any network call.
     */
    private fun submitRequest(){
        val tempJobject = JSONObject(formData.toString())
        val jobj = JSONObject().apply {
            put("moduleId", tempJobject.getInt("ModuleId"))
            put("objectId", tempJobject.getInt("ObjectId"))
            put("requestForm", tempJobject.toString())
            put("workflowId", workflowID)
            // requestId 0 and levelId 1 are fixed values for every submission.
            put("requestId", 0)
            put("approverCode", approverID)
            put("reqIpAddress", getIPAddress(true))
            put("noOfLevels", noOfLevels)
            put("authType", authType)
            put("levelId", 1)
            put("approvalType", approvalType)
        }

        val jsonParser = JsonParser()
        val jsonData = jsonParser.parse(jobj.toString()) as JsonObject
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                // onStarted fires only after the auth check passes; on failure or sign-out the
                // listener never gets onStarted.
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        repository.saveTimeChangeRequestWorkflowRequest(jsonData)
                        // Success is reported with a map whose "api" entry is "workflow".
                        val dataMap = LinkedHashMap<String,String>().apply {
                            put("api", "workflow")
                        }
                        apiResultListener?.onSuccess(dataMap)
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    }catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    }catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    }
                }
            }
            override fun onStateFailure() {
                apiResultListener?.onFailure(true,context.resources.getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    @Throws(JSONException::class)
    fun init(){
        timeChangeRequestWorkflowUIModel.tcrimageUrl  = authDataHandler.getContentProvider()+"/profile/image/"+authDataHandler.getDBSchemaCode()
        getWorkflows(false)
        timeChangeRequestWorkflowUIModel.tcrfrom = getYYYYMMddddTHH(tempFormData!!.getString("NewInDate"))
        timeChangeRequestWorkflowUIModel.tcrto = getYYYYMMddddTHH(tempFormData!!.getString("NewOutDate"))
        timeChangeRequestWorkflowUIModel.tcrfromtime = getTimeFormahhMMAM(tempFormData!!.getString("NewInTime"))
        timeChangeRequestWorkflowUIModel.tcrtotime = getTimeFormahhMMAM(tempFormData!!.getString("NewOutTime"))

        // The second period is copied when either second date is non-empty, but whether it is
        // shown depends only on is2ndEnable.
        if (tempFormData!!.getString("NewInDate2") != "" || tempFormData!!.getString("NewOutDate2") != ""){
            timeChangeRequestWorkflowUIModel.tcrsndfrom = getYYYYMMddddTHH(tempFormData!!.getString("NewInDate2"))
            timeChangeRequestWorkflowUIModel.tcrsndto = getYYYYMMddddTHH(tempFormData!!.getString("NewOutDate2"))
            timeChangeRequestWorkflowUIModel.tcrsndfromtime = getTimeFormahhMMAM(tempFormData!!.getString("NewInTime2"))
            timeChangeRequestWorkflowUIModel.tcrsndtotime = getTimeFormahhMMAM(tempFormData!!.getString("NewOutTime2"))
        }
        timeChangeRequestWorkflowUIModel.show = is2ndEnable!!

        // An empty remark is shown as "-" so the reason field is never blank.
        if (tempFormData!!.getString("Remarks") == ""){
            timeChangeRequestWorkflowUIModel.tcrreason = "-"
        }else{
            timeChangeRequestWorkflowUIModel.tcrreason = tempFormData!!.getString("Remarks")
        }

    }
}
