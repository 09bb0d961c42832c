/*
 * Drives the last step of a reimbursement request: the user picks a workflow, then an approver for
 * it, then confirms, and the request is saved. init fills the summary model from tempFormData and
 * calls getWorkflows(false), which selects a lone workflow by itself and then calls
 * getApprovers(false), which likewise selects a lone approver. The two dialogs reuse one layout,
 * bind one of the two adapters and refetch with isFromDialog true, so results fill the list
 * instead of being picked automatically. Each network call first goes through
 * authSettings.checkAuthorizationService, runs inside Coroutines.main and reports through
 * apiResultListener; submitRequest then merges formData with the chosen IDs and level data.
 */
package com.obladex.hcmv3.claim.ui.model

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
import com.obladex.hcmv3.claim.R
import com.obladex.hcmv3.claim.data.repositories.ScanRepository
import com.obladex.hcmv3.claim.ui.adapter.ApproverRecyclerAdapter
import com.obladex.hcmv3.claim.ui.adapter.WorkflowRecyclerAdapter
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
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap

class ReimbursementRequestWorkFlowViewModel(
    private val repository: ScanRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler,
) : ViewModel() {
    val reimbursementRequestWorkFlowUIModel = ReimbursementRequestWorkFlowUIModel()
    val workflowRecyclerAdapter: WorkflowRecyclerAdapter = WorkflowRecyclerAdapter(context)
    val approverRecyclerAdapter: ApproverRecyclerAdapter = ApproverRecyclerAdapter(context)
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null
    /**
     * -1 means no workflow chosen; onApproverClick and onApplyConfirmBtnClick both test for it,
     * and the workflow click handler compares against it to detect a change.
     */
    var workflowID: Int = -1
    /**
     * -1 means no approver chosen; it is reset to -1 whenever a different workflow is picked, so a
     * stale approver is never submitted with a new workflow.
     */
    var approverID: Int = -1
    /**
     * Holds workflows, not people; it is cleared and refilled on every getWorkflows call and the
     * same list instance is handed to workflowRecyclerAdapter.
     */
    private val listOfCoveringPersons = ArrayList<WorkflowModel>()
    private val listOfApprovers = ArrayList<ApproverModel>()
    /**
     * Sent as its toString() in the "formData" header of both list requests, and parsed again by
     * submitRequest, which needs its ModuleId and ObjectId keys.
     */
    var formData: JsonObject? = null
    /**
     * Must be set before init, which reads ReimbursementName, ReimbursementType,
     * TotalRequestAmount, CurrencySymbol and Comments from it.
     */
    var tempFormData: JSONObject? = null
    /**
     * noOfLevels, authType and approvalType come from the approver response and are passed on
     * unchanged in the submit body; changing workflow resets all three.
     */
    var noOfLevels = 0
    var authType = 0
    var approvalType: String = ""
    /**
     * Points at the count label of whichever dialog was opened last; fetches started with
     * isFromDialog true hide it through !!, so it has to be assigned before those results arrive.
     */
    private var txtCoverCount : TextView? = null

    fun onWorkflowClick(view: View) {
        workflowDialog(view)
    }

    /**
     * Approvers are requested per workflowID, so the dialog is only offered after a workflow
     * exists; otherwise a warning toast of type "w" is shown, which needs customToastListener set.
     */
    fun onApproverClick(view: View) {
        if (workflowID != -1){
            approverDialog(view)
        }else{
            customToastListener!!.onDisplayMessage("w", context.resources.getString(R.string.claim_reimbursement_workflow_msg_war_first_select_workflow))
        }
    }

    /**
     * The workflow is checked first, so with neither chosen the user is asked for the workflow
     * before the approver.
     */
    fun onApplyConfirmBtnClick(view: View) {
        if (workflowID != -1){
            if (approverID != -1){
                submitRequest()
            }else{
                customToastListener!!.onDisplayMessage("w", context.resources.getString(R.string.claim_reimbursement_workflow_msg_war_select_approver))
            }
        }else{
            customToastListener!!.onDisplayMessage("w", context.resources.getString(R.string.claim_reimbursement_workflow_msg_war_select_workflow))
        }
    }

    /**
     * Builds a new full-screen dialog on each click; the search field is hidden and the count
     * label stays visible until the fetch result hides it.
     */
    private fun workflowDialog(view : View){
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        coveringDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson = coveringDialog.findViewById(R.id.edtxtDiaCoveringPerson) as EditText
        val listViewCoveringPerson = coveringDialog.findViewById(R.id.listViewCoveringPerson) as RecyclerView
        txtCoverCount = coveringDialog.findViewById(R.id.txtDcoveringCount) as TextView
        val txtCoverTitle = coveringDialog.findViewById(R.id.txtDiaTitle) as TextView
        val txtCoverSubTitle = coveringDialog.findViewById(R.id.txtDiaSubTitle) as TextView

        //setting adapter to recycler view
        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        listViewCoveringPerson.adapter = workflowRecyclerAdapter

        edtxtSearchPerson.clearFocus()

        edtxtSearchPerson.visibility = View.GONE
        txtCoverCount!!.visibility = View.VISIBLE

        txtCoverTitle.text = view.context.resources.getString(R.string.claim_reimbursement_workflow_dia_workflow_title)
        txtCoverSubTitle.text = view.context.resources.getString(R.string.claim_reimbursement_workflow_dia_workflow_subtitle)

        // Passing true makes the result fill the adapter and skips auto-selection, even when only
        // one workflow comes back.
        getWorkflows(true)

        // The adapter outlives each dialog, so the listener is replaced on every open to dismiss
        // the current dialog rather than an earlier one.
        workflowRecyclerAdapter.setOnItemClickListener(object : WorkflowRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(pojo: WorkflowModel?) {
                if (pojo != null){
                    // Picking the same workflow again keeps the approver; picking another, say 7
                    // after 5, clears approverID and the level data, so confirm warns until an
                    // approver is chosen again.
                    if (workflowID != pojo.employeeCode){
                        approverID = -1
                        noOfLevels = 0
                        authType = 0
                        approvalType = ""
                    }
                    workflowID = pojo.employeeCode
                    reimbursementRequestWorkFlowUIModel.workflow = pojo.displayName
                    coveringDialog.dismiss()
                }
            }

        })
        coveringDialog.show()
    }

    /**
     * Mirrors workflowDialog but binds approverRecyclerAdapter and loads approvers of the current
     * workflowID.
     */
    private fun approverDialog(view : View){
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        coveringDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson = coveringDialog.findViewById(R.id.edtxtDiaCoveringPerson) as EditText
        val listViewCoveringPerson = coveringDialog.findViewById(R.id.listViewCoveringPerson) as RecyclerView
        txtCoverCount = coveringDialog.findViewById(R.id.txtDcoveringCount) as TextView
        val txtCoverTitle = coveringDialog.findViewById(R.id.txtDiaTitle) as TextView
        val txtCoverSubTitle = coveringDialog.findViewById(R.id.txtDiaSubTitle) as TextView

        //setting adapter to recycler view
        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        listViewCoveringPerson.adapter = approverRecyclerAdapter

        edtxtSearchPerson.clearFocus()

        edtxtSearchPerson.visibility = View.GONE
        txtCoverCount!!.visibility = View.VISIBLE

        txtCoverTitle.text = view.context.resources.getString(R.string.claim_reimbursement_workflow_dia_approver_title)
        txtCoverSubTitle.text = view.context.resources.getString(R.string.claim_reimbursement_workflow_dia_approver_subtitle)

        getApprovers(true)

        approverRecyclerAdapter.setOnItemClickListener(object : ApproverRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(pojo: ApproverModel?) {
                if (pojo != null){
                    approverID = pojo.employeeCode
                    reimbursementRequestWorkFlowUIModel.approver = pojo.displayName
                    reimbursementRequestWorkFlowUIModel.approverName = pojo.displayName
                    // Built as content provider + the approver's imagePath + "/" + schema code,
                    // replacing the default profile path set in init.
                    reimbursementRequestWorkFlowUIModel.imageUrl = authDataHandler.getContentProvider() + pojo.imageUrl + "/" + authDataHandler.getDBSchemaCode()
                    coveringDialog.dismiss()
                }
            }
        })
        coveringDialog.show()
    }

    /**
     * Fetches the workflows for formData, passes the fixed arguments 14, 192, 0 and false to the
     * repository, and maps each workflowId/workflowName pair into a WorkflowModel's employeeCode
     * and displayName.
     */
    private fun getWorkflows(isFromDialog : Boolean){
        val mHeaderMap: MutableMap<String, String> = LinkedHashMap()
        mHeaderMap["formData"] = formData.toString()

        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val defultResponse =
                            repository.getReimbursementRequestWorkflows(mHeaderMap, 14, 192, 0, false)

                        // The response is cast to DefultArrayResponse and its data reparsed as an
                        // org.json array, so a response of another type fails the cast.
                        val workflows = JSONArray((defultResponse as DefultArrayResponse).data.toString())
                        listOfCoveringPersons.clear()

                        for (i in 0 until  workflows.length()){
                            val jObject = workflows.getJSONObject(i)

                            val enuCoveringPersonResponse =
                                WorkflowModel(
                                    jObject.getInt("workflowId"),
                                    jObject.getString("workflowName")
                                )

                            listOfCoveringPersons.add(enuCoveringPersonResponse)
                        }

                        // Only a dialog-driven fetch touches the adapter and the count label; the
                        // init path leaves both alone.
                        if (isFromDialog){
                            txtCoverCount!!.visibility = View.GONE
                            workflowRecyclerAdapter.setWorkflowList(listOfCoveringPersons,context)
                        }

                        // Auto-selection needs exactly one result: with one workflow of id 3, init
                        // sets workflowID to 3 and chains getApprovers(false); with two or more,
                        // nothing is chosen and the user must open the dialog.
                        if (listOfCoveringPersons.size == 1){
                            if (!isFromDialog){
                                val workflowModel = listOfCoveringPersons[0]

                                workflowID = workflowModel.employeeCode
                                reimbursementRequestWorkFlowUIModel.workflow = workflowModel.displayName

                                getApprovers(false)
                            }
                        }

                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false, "")
                        listOfCoveringPersons.clear()
                        workflowRecyclerAdapter.setWorkflowList(listOfCoveringPersons,context)
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            // true flags an authorization failure with a message, unlike the empty-message
            // failures from the request itself.
            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Requests approvers for the current workflowID with the fixed argument 1 and reads only the
     * first element of the returned array; an empty data array makes getJSONObject(0) throw
     * JSONException, which none of the catch clauses handle.
     */
    fun getApprovers(isFromDialog : Boolean){
        val mHeaderMap: MutableMap<String, String> = LinkedHashMap()
        mHeaderMap["formData"] = formData.toString()

        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val defultResponse =
                            repository.getReimbursementRequestApprovers(mHeaderMap, workflowID, 1)

                        val workflows = JSONArray((defultResponse as DefultArrayResponse).data.toString())
                        listOfApprovers.clear()

                        val jObjj = workflows.getJSONObject(0)
                        val jArrApprovers = jObjj.getJSONArray("approvers")
                        // approvalType is stored before the approver loop while noOfLevels and
                        // authType are read after it, so a malformed approver entry leaves
                        // approvalType updated and the other two at their old values.
                        approvalType = jObjj.getString("levelType")

                        for (i in 0 until  jArrApprovers.length()){
                            val jObject = jArrApprovers.getJSONObject(i)

                            val enuCoveringPersonResponse =
                                ApproverModel(
                                    jObject.getInt("employeeCode"),
                                    jObject.getString("name"),
                                    jObject.getString("imagePath")
                                )

                            listOfApprovers.add(enuCoveringPersonResponse)
                        }

                        noOfLevels = jObjj.getInt("noOfLevels")
                        authType = jObjj.getInt("authType")

                        if (isFromDialog){
                            txtCoverCount!!.visibility = View.GONE
                            approverRecyclerAdapter.setApproverList(listOfApprovers,context)
                        }

                        // A lone approver is selected without setting imageUrl, so the summary
                        // keeps the default profile image path from init.
                        if (listOfApprovers.size == 1){
                            if (!isFromDialog){
                                val approverModel = listOfApprovers[0]

                                approverID = approverModel.employeeCode
                                reimbursementRequestWorkFlowUIModel.approver = approverModel.displayName
                                reimbursementRequestWorkFlowUIModel.approverName = approverModel.displayName
                            }
                        }

                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false, "")
                        listOfApprovers.clear()
                        approverRecyclerAdapter.setApproverList(listOfApprovers,context)
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Copies ModuleId and ObjectId out of formData, embeds all of formData as a string in
     * requestForm, and sends requestId 0 and levelId 1 with the chosen workflow, approver and
     * level data.
     */
    private fun submitRequest(){
        val tempJobject = JSONObject(formData.toString())
        val jobj = JSONObject()

        jobj.put("moduleId", tempJobject.getInt("ModuleId"))
        jobj.put("objectId", tempJobject.getInt("ObjectId"))
        jobj.put("requestForm", tempJobject.toString())
        jobj.put("workflowId", workflowID)
        jobj.put("requestId", 0)
        jobj.put("approverCode", approverID)
        jobj.put("reqIpAddress", getIPAddress(true))
        jobj.put("noOfLevels", noOfLevels)
        jobj.put("authType", authType)
        jobj.put("levelId", 1)
        jobj.put("approvalType", approvalType)

        // The body is built with org.json, then reparsed into a Gson JsonObject for the repository
        // call.
        val jsonData = JsonParser().parse(jobj.toString()) as JsonObject

        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                // onStarted is signalled only for the submit, before the coroutine begins, and the
                // success map's api "workflow" tells the listener which call finished.
                apiResultListener?.onStarted()

                Coroutines.main {
                    try {
                        repository.saveReimbursementRequestWorkflowRequest(jsonData)

                        val mMap: MutableMap<String, String> = LinkedHashMap()
                        mMap["api"] = "workflow"
                        apiResultListener?.onSuccess(mMap)

                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Declares JSONException because getString and getInt on tempFormData throw it for missing
     * keys; formData and tempFormData must both be set first.
     */
    @Throws(JSONException::class)
    fun init(){

        reimbursementRequestWorkFlowUIModel.imageUrl = authDataHandler.getContentProvider() + "/profile/image/" + authDataHandler.getDBSchemaCode()

        // The workflow fetch is started before the summary fields are filled, so its
        // auto-selection may land after or before them.
        getWorkflows(false)

        reimbursementRequestWorkFlowUIModel.reimbursment = tempFormData!!.getString("ReimbursementName")
        // Only type 0 sets a label; any other value leaves reimbursementType as the UI model
        // already holds it.
        if(tempFormData!!.getInt("ReimbursementType") == 0){
            reimbursementRequestWorkFlowUIModel.reimbursementType = context.getString(R.string.claim_reimbursement_workflow_request_other)
        }

        // Amount and trimmed symbol are joined by one space, e.g. "1500" and " Rs " give "1500
        // Rs".
        reimbursementRequestWorkFlowUIModel.amount = tempFormData!!.getString("TotalRequestAmount") + " " + tempFormData!!.getString("CurrencySymbol").trim()
        // An empty Comments value is shown as "-" so the reason field never appears blank.
        if(tempFormData!!.getString("Comments") == "") {
            reimbursementRequestWorkFlowUIModel.reason = "-"
        }else{
            reimbursementRequestWorkFlowUIModel.reason = tempFormData!!.getString("Comments")
        }
    }
}
