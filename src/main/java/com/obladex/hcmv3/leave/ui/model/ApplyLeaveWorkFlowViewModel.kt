/*
 * Runs the workflow and approver step of a leave application and then submits the finished
 * request. A click on the workflow or approver field opens a full-screen dialog. After
 * authSettings confirms authorization, getWorkflows or getApprovers fills that dialog's list.
 * Picking a row stores its code in workflowID or approverID and its name in
 * applyLeaveWorkFlowUIModel. formData is sent as a header on both list calls and copied into the
 * submitted body, so the caller must set it before any of these run; results and errors go back
 * through apiResultListener and customToastListener.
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
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getIPAddress
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.ApproverRecyclerAdapter
import com.obladex.hcmv3.leave.ui.adapter.CoveringPersonRecyclerAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the selection state and both dialog adapters alive across dialog openings. The context
 * passed in is used for string resources and for building the adapters.
 */
class ApplyLeaveWorkFlowViewModel(private val repository: ApplyLeaveRepository, private val authSettings: AuthSettings, private val context: Context, private val authDataHandler: AuthDataHandler) : ViewModel() {

    /**
     * Bound UI state; this class writes its workflow, approver, approverName, imageUrl and
     * whoElseCount fields.
     */
    val applyLeaveWorkFlowUIModel = ApplyLeaveWorkFlowUIModel()

    /**
     * Used by the workflow dialog. Each row is a CoveringPersonModel whose employeeCode holds a
     * workflowId and whose displayName holds a workflowName, as built in getWorkflows.
     */
    val coveringPersonRecyclerAdapter = CoveringPersonRecyclerAdapter(context)
    val approverRecyclerAdapter = ApproverRecyclerAdapter(context)

    /**
     * Both listeners are assigned from outside. customToastListener is dereferenced with !! in the
     * click handlers, so it must be set before any click arrives; calls on apiResultListener are
     * skipped while it is null.
     */
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null

    /**
     * -1 means nothing is chosen yet; onApproverClick and onApplyLeaveConfirmBtnClick gate on
     * these values. approverID is reset to -1 whenever a different workflow is picked.
     */
    var workflowID = -1
    var approverID = -1
    /**
     * Leave form JSON read by every request here: as a header string in the list calls, as keys in
     * submitRequest, and as dates in fetchWhoElseLeaves.
     */
    var formData: JsonObject? = null
    private val listOfCoveringPersons: ArrayList<CoveringPersonModel> = ArrayList()
    private val listOfApprovers: ArrayList<ApproverModel> = ArrayList()
    /**
     * Count label of whichever dialog was opened last; each dialog method reassigns it, and the
     * list callbacks hide it when called with isFromDialog true.
     */
    private var txtCoverCount: TextView? = null
    /**
     * approvalType, noOfLevels and authType are filled only from a successful getApprovers
     * response and are copied into the submit body; until then they keep "" and 0.
     */
    var approvalType = ""
    var noOfLevels = 0
    var authType = 0

    fun onWorkflowClick(view: View) {
        workflowDialog(view)
    }

    /**
     * Approvers are fetched per workflowID, so the approver dialog opens only after a workflow is
     * chosen; otherwise a warning toast of type "w" is shown.
     */
    fun onApproverClick(view: View) {
        if (workflowID != -1) {
            approverDialog(view)
        } else {
            customToastListener!!.onDisplayMessage("w", context.resources.getString(R.string.apply_leave_wf_msg_war_first_select_workflow))
        }

    }

    /**
     * The workflow is checked before the approver, so a user who has chosen neither sees only the
     * workflow warning.
     */
    fun onApplyLeaveConfirmBtnClick(view: View) {

        if (workflowID != -1) {
            if (approverID != -1) {
                submitRequest()
            } else {
                customToastListener!!.onDisplayMessage("w", context.resources.getString(R.string.apply_leave_wf_msg_war_select_approver))
            }
        } else {
            customToastListener!!.onDisplayMessage("w", context.resources.getString(R.string.apply_leave_wf_msg_war_select_workflow))
        }
    }

    /**
     * Builds a new dialog on every click, reusing the covering-person layout. The search field is
     * hidden, and the count label stays visible until getWorkflows(true) hides it once the list
     * has arrived.
     */
    private fun workflowDialog(view: View) {
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        coveringDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson: EditText = coveringDialog.findViewById(R.id.edtxtDiaCoveringPerson)
        val listViewCoveringPerson: RecyclerView = coveringDialog.findViewById(R.id.listViewCoveringPerson)
        txtCoverCount = coveringDialog.findViewById(R.id.txtDcoveringCount)
        val txtCoverTitle: TextView = coveringDialog.findViewById(R.id.txtDiaTitle)
        val txtCoverSubTitle: TextView = coveringDialog.findViewById(R.id.txtDiaSubTitle)


        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        listViewCoveringPerson.adapter = coveringPersonRecyclerAdapter

        edtxtSearchPerson.clearFocus()
        edtxtSearchPerson.visibility = View.GONE
        txtCoverCount!!.visibility = View.VISIBLE
        txtCoverTitle.text = view.context.resources.getString(R.string.apply_leave_wf_dia_workflow_title)
        txtCoverSubTitle.text = view.context.resources.getString(R.string.apply_leave_wf_dia_workflow_subtitle)

        // The fetch is only started here; its result is applied later inside Coroutines.main, so
        // the dialog can show before the rows appear.
        getWorkflows(true)

        // The adapter's listener is replaced on every opening, so it always dismisses the dialog
        // created in this call. Picking a different workflow clears the approver because approvers
        // depend on the workflow; picking the same one keeps it.
        coveringPersonRecyclerAdapter.setOnItemClickListener(object : CoveringPersonRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(pojo: CoveringPersonModel?) {
                if (pojo != null) {
                    if (workflowID != pojo.employeeCode) {
                        approverID = -1
                        applyLeaveWorkFlowUIModel.approver = ""
                        applyLeaveWorkFlowUIModel.approverName = ""
                    }
                    workflowID = pojo.employeeCode
                    applyLeaveWorkFlowUIModel.workflow = pojo.displayName
                    coveringDialog.dismiss()
                }
            }

        })

        coveringDialog.show()

    }

    /**
     * Same layout and steps as workflowDialog, but backed by approverRecyclerAdapter and filled by
     * getApprovers(true).
     */
    private fun approverDialog(view: View) {
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        coveringDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)

        val edtxtSearchPerson: EditText = coveringDialog.findViewById(R.id.edtxtDiaCoveringPerson)
        val listViewCoveringPerson: RecyclerView = coveringDialog.findViewById(R.id.listViewCoveringPerson)
        txtCoverCount = coveringDialog.findViewById(R.id.txtDcoveringCount)
        val txtCoverTitle: TextView = coveringDialog.findViewById(R.id.txtDiaTitle)
        val txtCoverSubTitle: TextView = coveringDialog.findViewById(R.id.txtDiaSubTitle)


        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        listViewCoveringPerson.adapter = approverRecyclerAdapter

        edtxtSearchPerson.clearFocus()
        edtxtSearchPerson.visibility = View.GONE
        txtCoverCount!!.visibility = View.VISIBLE
        txtCoverTitle.text = view.context.resources.getString(R.string.apply_leave_wf_dia_approver_title)
        txtCoverSubTitle.text = view.context.resources.getString(R.string.apply_leave_wf_dia_approver_subtitle)

        getApprovers(true)

        approverRecyclerAdapter.setOnItemClickListener(object : ApproverRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(pojo: ApproverModel?) {
                if (pojo != null) {
                    approverID = pojo.employeeCode
                    applyLeaveWorkFlowUIModel.approver = pojo.displayName
                    applyLeaveWorkFlowUIModel.approverName = pojo.displayName
                    // The image URL is joined from three parts with no checks, for example content
                    // provider "P", image path "img/7" and schema "S" give "Pimg/7/S".
                    applyLeaveWorkFlowUIModel.imageUrl = authDataHandler.getContentProvider() + pojo.imageUrl + "/" + authDataHandler.getDBSchemaCode()
                    coveringDialog.dismiss()
                }
            }

        })

        coveringDialog.show()

    }

    /**
     * Fetches the workflow list with fixed arguments 2, 20, 0 and false, after the authorization
     * check succeeds. Each element's workflowId and workflowName become a CoveringPersonModel, and
     * the list is rebuilt from empty on every successful call.
     */
    fun getWorkflows(isFromDialog: Boolean) {
        val headerMap: MutableMap<String, String> = mutableMapOf()
        headerMap["formData"] = formData.toString()

        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val response = repository.getWorkflows(headerMap, 2, 20, 0, false) as DefultArrayResponse
                        val data = response.data.toString()

                        val ja1 = JSONArray(data)
                        listOfCoveringPersons.clear()

                        for (i in 0 until ja1.length()) {
                            val jo2 = ja1.getJSONObject(i)
                            val leaveID = jo2.getInt("workflowId")
                            val leaveCode = jo2.getString("workflowName")

                            val enuCoveringPersonResponse = CoveringPersonModel(leaveID, leaveCode)
                            listOfCoveringPersons.add(enuCoveringPersonResponse)
                        }

                        // Only a dialog call pushes rows into the adapter. A call made outside the
                        // dialog leaves the adapter untouched.
                        if (isFromDialog) {
                            txtCoverCount!!.visibility = View.GONE
                            coveringPersonRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons, context)

                        }

                        // A single workflow is selected automatically and its approvers are loaded
                        if (listOfCoveringPersons.size == 1 && !isFromDialog) {
                            // With exactly one workflow outside the dialog, that workflow is
                            // selected and getApprovers(false) is chained. With zero or two or
                            // more workflows, nothing is selected.
                            val pojo = listOfCoveringPersons[0]
                            workflowID = pojo.employeeCode
                            applyLeaveWorkFlowUIModel.workflow = pojo.displayName

                            getApprovers(false)
                        }

                    } catch (ex: ApiException) {
                        // ApiException reports an empty message, while the next two cases forward
                        // ex.message. All three empty the list and the adapter.
                        // ApiNocontentException changes nothing, so earlier rows stay.
                        apiResultListener?.onFailure(false, "")
                        listOfCoveringPersons.clear()
                        coveringPersonRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons, context)
                    } catch (ex: NoInternetException) {
                        apiResultListener?.onFailure(false, ex.message ?: "")
                        listOfCoveringPersons.clear()
                        coveringPersonRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons, context)
                    } catch (ex: HTTPRequestException) {
                        apiResultListener?.onFailure(false, ex.message ?: "")
                        listOfCoveringPersons.clear()
                        coveringPersonRecyclerAdapter.setLeaveTypeList(listOfCoveringPersons, context)
                    } catch (ex: ApiNocontentException) {

                    }
                }
            }

            // No request is made in this case; the token-refresh failure is reported with a first
            // argument of true, whereas request errors in this class pass false.
            override fun onStateFailure() {
                if (apiResultListener != null) {
                    apiResultListener!!.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            // On sign-out only authSettings.cashClear() runs; no listener is told.
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })

    }

    /**
     * Fetches approvers for the current workflowID with a fixed 1. Only the first element of the
     * data array is read: its approvers array, levelType, noOfLevels and authType.
     */
    fun getApprovers(isFromDialog: Boolean) {
        val headerMap: MutableMap<String, String> = mutableMapOf()
        headerMap["formData"] = formData.toString()

        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val response = repository.getApprovers(headerMap, workflowID, 1) as DefultArrayResponse
                        val data = response.data.toString()

                        val ja1 = JSONArray(data)
                        listOfApprovers.clear()

                        val mainObj = ja1.getJSONObject(0)
                        val ja2 = mainObj.getJSONArray("approvers")
                        // approvalType is set before the approver rows are parsed, while
                        // noOfLevels and authType are read after the loop.
                        approvalType = mainObj.getString("levelType")

                        for (i in 0 until ja2.length()) {
                            val jo2 = ja2.getJSONObject(i)
                            val leaveID = jo2.getInt("employeeCode")
                            val leaveCode = jo2.getString("name")
                            val imgPath = jo2.getString("imagePath")

                            val enuCoveringPersonResponse = ApproverModel(leaveID, leaveCode, imgPath)
                            listOfApprovers.add(enuCoveringPersonResponse)
                        }
                        noOfLevels = mainObj.getInt("noOfLevels")
                        authType = mainObj.getInt("authType")


                        if (isFromDialog) {
                            txtCoverCount!!.visibility = View.GONE
                            approverRecyclerAdapter.setApproverList(listOfApprovers, context)
                        }

                        // A single approver is selected automatically
                        if (listOfApprovers.size == 1 && !isFromDialog) {
                            // Mirrors the single-workflow case: one approver outside the dialog is
                            // chosen at once, so a form with one workflow and one approver needs
                            // no dialog at all.
                            val pojo = listOfApprovers[0]
                            approverID = pojo.employeeCode
                            applyLeaveWorkFlowUIModel.approver = pojo.displayName
                            applyLeaveWorkFlowUIModel.approverName = pojo.displayName
                            applyLeaveWorkFlowUIModel.imageUrl = authDataHandler.getContentProvider() + pojo.imageUrl + "/" + authDataHandler.getDBSchemaCode()
                        }

                    } catch (ex: ApiException) {
                        // Unlike getWorkflows, an ApiException here empties the list without
                        // calling apiResultListener.
                        listOfApprovers.clear()
                        approverRecyclerAdapter.setApproverList(listOfApprovers, context)
                    } catch (ex: NoInternetException) {
                        apiResultListener?.onFailure(false, ex.message ?: "")
                        listOfApprovers.clear()
                        approverRecyclerAdapter.setApproverList(listOfApprovers, context)
                    } catch (ex: HTTPRequestException) {
                        apiResultListener?.onFailure(false, ex.message ?: "")
                        listOfApprovers.clear()
                        approverRecyclerAdapter.setApproverList(listOfApprovers, context)
                    } catch (ex: ApiNocontentException) {

                    }
                }
            }

            override fun onStateFailure() {
                if (apiResultListener != null) {
                    apiResultListener!!.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })

    }

    /**
     * Builds the request body with org.json and then reparses it into a Gson JsonObject for the
     * repository. ModuleId, ObjectId and CoveringPersonCode are read from formData, and the whole
     * form goes in as a string under requestForm. requestId 0 and levelId 1 are fixed values.
     */
    private fun submitRequest() {
        val tempJobject = JSONObject(formData.toString())
        val jobj = JSONObject()
        jobj.put("moduleId", tempJobject.getInt("ModuleId"))
        jobj.put("objectId", tempJobject.getInt("ObjectId"))
        jobj.put("requestForm", tempJobject.toString())
        jobj.put("workflowId", workflowID)
        jobj.put("requestId", 0)
        jobj.put("approverCode", approverID)
        // The address comes from getIPAddress(true) at the moment of submission, before the
        // authorization check runs.
        jobj.put("reqIpAddress", getIPAddress(true))
        jobj.put("noOfLevels", noOfLevels)
        jobj.put("authType", authType)
        jobj.put("levelId", 1)
        jobj.put("approvalType", approvalType)
        // A positive covering code is sent as a string, so 42 becomes "42"; zero or a negative
        // code is sent as the number 0.
        if (tempJobject.getInt("CoveringPersonCode") > 0) {
            jobj.put("coveringPersonCode", "" + tempJobject.getInt("CoveringPersonCode"))
        } else {
            jobj.put("coveringPersonCode", 0)
        }

        val gson = JsonParser()
        val jsonData = gson.parse(jobj.toString()) as JsonObject


        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        // Success is reported with an empty map as soon as saveWorkflowRequest
                        // returns without throwing; nothing from its result is read.
                        repository.saveWorkflowRequest(jsonData)
                        val dataMap = mutableMapOf<String, String>()
                        apiResultListener?.onSuccess(dataMap)

                    } catch (ex: ApiException) {
                        apiResultListener?.onFailure(false, ex.message ?: "")
                    } catch (ex: NoInternetException) {
                        apiResultListener?.onFailure(false, ex.message ?: "")
                    } catch (ex: HTTPRequestException) {
                        apiResultListener?.onFailure(false, ex.message ?: "")
                    } catch (ex: ApiNocontentException) {

                    }
                }
            }

            override fun onStateFailure() {
                if (apiResultListener != null) {
                    apiResultListener!!.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Counts other leaves in the requested period. The dates are read from formData inside
     * onStateSuccess: HourlyFromDate and HourlyToDate when IsHourly is true, otherwise StartDate
     * and EndDate.
     */
    fun fetchWhoElseLeaves() {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                val tempJobject = JSONObject(formData.toString())
                var startDate = ""
                var endDate = ""

                if (tempJobject.getBoolean("IsHourly")) {
                    startDate = tempJobject.getString("HourlyFromDate")
                    endDate = tempJobject.getString("HourlyToDate")
                } else {
                    startDate = tempJobject.getString("StartDate")
                    endDate = tempJobject.getString("EndDate")
                }


                Coroutines.main {
                    try {
                        val response = repository.getWhoElseLeaves(startDate, endDate) as DefultObjectResponse
                        val data = response.data.toString()
                        val dataObj = JSONObject(data)
                        // The count is stored as text, so a count of 3 becomes "3".
                        applyLeaveWorkFlowUIModel.whoElseCount = dataObj.getInt("count").toString()

                    } catch (ex: ApiException) {
                        // Only ApiException resets the count to "0"; the other errors leave the
                        // previous count on screen without telling any listener.
                        applyLeaveWorkFlowUIModel.whoElseCount = "0"
                    } catch (ex: NoInternetException) {

                    } catch (ex: HTTPRequestException) {

                    } catch (ex: ApiNocontentException) {

                    }
                }
            }

            // As in the other requests, an authorization failure is reported through
            // apiResultListener and no date lookup is made.
            override fun onStateFailure() {
                if (apiResultListener != null) {
                    apiResultListener!!.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })

    }

}
