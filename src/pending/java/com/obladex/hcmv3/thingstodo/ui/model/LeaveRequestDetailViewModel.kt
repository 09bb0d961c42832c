/*
 * Backs a leave-request detail screen where a reviewer sees one request, its attachments and
 * colleagues' leaves, and then approves or rejects it. The caller sets plModel and formData and
 * then calls init, which fills the UI model, starts the asynchronous who-else fetch and builds the
 * next-approver dropdown. Each network call first goes through
 * authSettings.checkAuthorizationService and runs only in onStateSuccess. Results go back through
 * apiResultListener as string maps tagged by an "api" key, and approve/reject outcomes also go
 * through customToastListener.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import android.content.Context
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.CustomDropDownAdapter
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getIPAddress
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.data.repositories.ThingsToDoRepository
import com.obladex.hcmv3.thingstodo.ui.adapter.LeaveAttachmentRecyclerAdapter
import com.obladex.hcmv3.thingstodo.ui.adapter.LeaveWhoElseRecyclerAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Context is used for string resources and is passed to every adapter created here.
 */
class LeaveRequestDetailViewModel(
    private val repository: ThingsToDoRepository,
    private val authSettings: AuthSettings,
    private val context: Context
) : ViewModel() {

    /**
     * This is the single UI model that every display setter in this class writes to.
     */
    val leaveRequestDetailUIModel: LeaveRequestDetailUIModel = LeaveRequestDetailUIModel()

    /**
     * This must be set before init runs, because init reads every leave field from it with
     * non-null assertions.
     */
    internal var formData: JSONObject? = null
    /**
     * The list is reused across fetches: it is cleared and refilled in place before each hand-off
     * to the who-else adapter.
     */
    internal val whoElseList: ArrayList<LeaveWhoElseModel> = ArrayList<LeaveWhoElseModel>()

    // Leave Request object
    var plModel: LeaveRequestItemModel? = null
    /**
     * Together with positionChild, this is only echoed back to the listener in approve/reject
     * result maps, so the caller can find which list row was acted on.
     */
    var position: Int = 0
    var positionChild: Int = 0

    // ApiResultListener
    var apiResultListener: ApiResultListener? = null
    // Custom Toast Listener
    var customToastListener: CustomToastListener? = null

    val leaveAttachmentRecyclerAdapter =
        LeaveAttachmentRecyclerAdapter(context)
    /**
     * This is rebuilt from scratch on every setAttachments call, so a second call replaces the
     * previous attachments and does not add to them.
     */
    private val uploadFileList: ArrayList<LeaveDocumentModel> =
        ArrayList<LeaveDocumentModel>()


    /**
     * The input must be a JSON array string whose objects hold DocumentId as an int and
     * DocumentName and DocumentType as strings; a missing key or a malformed string throws a
     * JSONException from org.json.
     */
    fun setAttachments(attachList: String) {
        val jsonArray = JSONArray(attachList)
        uploadFileList.clear()
        for (i in 0 until jsonArray.length()) { //Walk through the Json array
            val jObj = jsonArray.getJSONObject(i) //get the JSON obj
            val documentId = jObj.getInt("DocumentId")
            val documentName = jObj.getString("DocumentName")
            val documentType = jObj.getString("DocumentType")

            val leaveAttachmentModel =
                LeaveDocumentModel(
                    documentId,
                    documentName,
                    documentType
                )
            uploadFileList.add(leaveAttachmentModel)
        }
        leaveAttachmentRecyclerAdapter.setLeaveTypeList(uploadFileList, context)
        // For example, "[]" has length 0, so the empty-attachments text is shown and the adapter
        // receives an empty list.
        leaveRequestDetailUIModel.setTextAttachEmptyShow(jsonArray.length() <= 0)
    }

    fun onCheckedChange(check: Boolean) {
        leaveRequestDetailUIModel.setShow(check)
    }


    val leaveWhoElseRecyclerAdapter =
        LeaveWhoElseRecyclerAdapter(context)

    /**
     * This is called only from init, so plModel is already set when the request id is read here.
     */
    private fun fetchWhoElseLeaves() {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val response = repository.getWhoElseLeaves(plModel!!.requestId)
                        // The cast assumes getWhoElseLeaves returns an array response; its data is
                        // re-serialised to a string and parsed with org.json.
                        val result = (response as DefultArrayResponse)
                        val mString = result.data.toString()
                        val jsonArray = JSONArray(mString)
                        whoElseList.clear()
                        for (i in 0 until jsonArray.length()) { //Walk through the Json array
                            val jObj = jsonArray.getJSONObject(i) //get the JSON obj
                            val displayName = jObj.getString("displayName2")
                            val requestedDate = jObj.getString("requestedDate")
                            val leaveTypeName = jObj.getString("leaveTypeName")
                            val imagePath = jObj.getString("imagePath")

                            val objModel = LeaveWhoElseModel(
                                displayName,
                                requestedDate,
                                leaveTypeName,
                                imagePath
                            )
                            whoElseList.add(objModel)
                        }
                        leaveWhoElseRecyclerAdapter.setLeaveWhoElseList(whoElseList, context)
                    } catch (apiException: ApiException) {
                        // API, network and HTTP failures all report onFailure(false, "") with no
                        // message; only the token-refresh path below supplies text.
                        apiResultListener?.onFailure(false, "")
                    } catch (noInternetException: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (httpRequestException: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (apiNocontentException: ApiNocontentException) {
                        // A no-content reply is not an error here: it clears the list and shows an
                        // empty who-else section.
                        whoElseList.clear()
                        leaveWhoElseRecyclerAdapter.setLeaveWhoElseList(whoElseList, context)
                    }
                }
            }

            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                // When the auth check ends in sign-out, no request is made and the listener gets
                // no callback.
                authSettings.cashClear()
            }
        })
    }

    /**
     * The caller gets onStarted before the coroutine runs, then a map with api "attachment",
     * fileName and fileContent, or onFailure(false, "") for every error type, including no
     * content.
     */
    fun downloadAttachment(documentCode: Int) {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val response = repository.getLeaveAttachments(documentCode)
                        val result = (response as DefultObjectResponse)
                        val jObj = JSONObject(result.data.toString())
                        val fileName = jObj.getString("fileName")
                        val fileContent = jObj.getString("fileContent")

                        val resultData = LinkedHashMap<String, String>()
                        resultData["api"] = "attachment"
                        resultData["fileName"] = fileName
                        resultData["fileContent"] = fileContent

                        apiResultListener?.onSuccess(resultData)

                    } catch (apiException: ApiException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (noInternetException: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (httpRequestException: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (apiNocontentException: ApiNocontentException) {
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

    // Direction 4 approves the request
    fun onApproveBtnClick(view : View) {
        approveRejectRequest(plModel, 4, position, positionChild)
    }

    // Direction 8 rejects the request
    fun onRejectBtnClick(view : View) {
        approveRejectRequest(plModel, 8, position, positionChild)
    }

    /**
     * The request body is built synchronously before the authorization check, so the comment text
     * and the selected approver are captured at the time of the click.
     */
    private fun approveRejectRequest(
        pojoMain: LeaveRequestItemModel?,
        direction: Int,
        position: Int,
        positionChild: Int
    ) {

        val jobj = JSONObject()
        // Only 8 and 4 set the action fields. For direction 8 the body gets action "reject" and
        // approval "R"; for 4 it gets "approve" and "C".
        if (direction == 8) {
            jobj.put("action", "reject")
            jobj.put("approval", "R")
        } else if (direction == 4) {
            jobj.put("action", "approve")
            jobj.put("approval", "C")
        }
        jobj.put("requestId", pojoMain!!.requestId)
        jobj.put("reqDetailId", pojoMain.requestQDetailId)
        // This sends the approver picked in the dropdown, or the first one by default, or 0 when
        // the request has no next-level approvers.
        jobj.put("nextApproverCode", selectedNextApproverCode)
        jobj.put("authIpAddress", getIPAddress(true))
        // A null comment becomes an empty remarks string; otherwise the text is sent with leading
        // and trailing whitespace trimmed.
        val reason = if (leaveRequestDetailUIModel.getComment() != null) {
            leaveRequestDetailUIModel.getComment()!!.trim()
        } else {
            ""
        }
        jobj.put("remarks", reason)
        jobj.put("skipped", pojoMain.skipped)
        jobj.put("levelAfterSkipped", pojoMain.levelAfterSkipped)
        // The body is serialised and reparsed so that the org.json object becomes the Gson
        // JsonObject that postAction receives.
        val jsonParser = JsonParser()
        val jsonData = jsonParser.parse(jobj.toString()) as JsonObject
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        repository.postAction(jsonData)
                        // customToastListener is asserted non-null here, so the caller must set it
                        // before approving or rejecting.
                        if (direction == 8) {
                            customToastListener!!.onDisplayMessage("s", context.resources.getString(R.string.things_to_do_leave_r_detail_msg_success_reject))
                        } else if (direction == 4) {
                            customToastListener!!.onDisplayMessage("s", context.resources.getString(R.string.things_to_do_leave_r_detail_msg_success_approve))
                        }
                        // On success the caller receives api "approve" with the request's
                        // objectId, moduleId, both positions and success "true".
                        val resultData = LinkedHashMap<String, String>()
                        resultData["api"] = "approve"
                        resultData["objectId"] = pojoMain.objectId.toString()
                        resultData["moduleId"] = pojoMain.moduleId.toString()
                        resultData["position"] = position.toString()
                        resultData["positionChild"] = positionChild.toString()
                        resultData["success"] = "true"
                        apiResultListener?.onSuccess(resultData)

                    } catch (apiException: ApiException) {
                        // For an API error the caller is told twice: first onFailure, then
                        // onSuccess with the same keys but success "false", so it still learns
                        // which row was affected.
                        apiResultListener?.onFailure(false, "")
                        customToastListener!!.onDisplayMessage("e", apiException.message!!)

                        val resultData = LinkedHashMap<String, String>()
                        resultData["api"] = "approve"
                        resultData["objectId"] = pojoMain.objectId.toString()
                        resultData["moduleId"] = pojoMain.moduleId.toString()
                        resultData["position"] = position.toString()
                        resultData["positionChild"] = positionChild.toString()
                        resultData["success"] = "false"
                        apiResultListener?.onSuccess(resultData)
                    } catch (noInternetException: NoInternetException) {
                        // Network, HTTP and no-content errors only report onFailure and send no
                        // result map, unlike the ApiException path.
                        apiResultListener?.onFailure(false, "")
                    } catch (httpRequestException: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (apiNocontentException: ApiNocontentException) {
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
     * plModel.nextLevelApprovers must be a JSON array string of objects holding a name string and
     * an employeeCode int.
     */
    private fun setNextApprovers() {
        // Both lists and the selection are reset first, so calling init again does not leave
        // approvers from an earlier request.
        selectedNextApproverCode = 0
        listItemsApprover.clear()
        listItemsApproverObject.clear()
        val nextApprovers = JSONArray(plModel!!.nextLevelApprovers)
        for (i in 0 until nextApprovers.length()) { //Walk through the Json array
            val jObj = nextApprovers.getJSONObject(i) //get the JSON obj
            val nextApprover = NextApproverModel(
                jObj.getString("name"),
                jObj.getInt("employeeCode")
            )
            // The two lists are filled in step, so a dropdown index points to the same approver in
            // both; onSelectItem depends on this.
            listItemsApproverObject.add(nextApprover)
            listItemsApprover.add(jObj.getString("name"))
        }
        if (!listItemsApproverObject.isEmpty()) {
            // For example, with approvers coded 101 and 205, 101 is selected by default; picking
            // dropdown position 1 later switches the selection to 205.
            selectedNextApproverCode = listItemsApproverObject[0].nextApproverCode
            leaveRequestDetailUIModel.setShowNextApprover(true)
        } else {
            leaveRequestDetailUIModel.setShowNextApprover(false)
        }
        // listItemsApprover is the same list instance that was given to customDropDownAdapter at
        // construction, and it is also passed again here.
        customDropDownAdapter.setSpinnerDropDownList(context, listItemsApprover)
    }


    /**
     * These lists are cleared and refilled in setNextApprovers rather than reassigned.
     */
    private var listItemsApprover: ArrayList<String> = ArrayList()
    private var listItemsApproverObject: ArrayList<NextApproverModel> = ArrayList()
    /**
     * This is initialised after listItemsApprover because Kotlin runs property initialisers in
     * declaration order.
     */
    val customDropDownAdapter = CustomDropDownAdapter(context, listItemsApprover)
    private var selectedNextApproverCode: Int = 0

    /**
     * pos indexes listItemsApproverObject directly, so it must come from the adapter built on the
     * parallel name list.
     */
    fun onSelectItem(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        selectedNextApproverCode = listItemsApproverObject[pos].nextApproverCode
    }



    /**
     * Preconditions: plModel and formData must both be non-null, and formData must contain the
     * keys read below, or getBoolean and getString throw.
     */
    fun init() {
        leaveRequestDetailUIModel.setName(plModel!!.displayName)
        // Hourly leave builds each endpoint from a date run through getYYYYMMddddTHH, a colon and
        // the raw time field, and shows HourString under the hours title. Day leave uses
        // StartDate, EndDate and NoOfDays under the days title.
        if (formData!!.getBoolean("IsHourly")) {
            leaveRequestDetailUIModel.setNoDaysTitle(context.resources.getString(R.string.things_to_do_leave_r_detail_no_hours))
            val fdate = getYYYYMMddddTHH(formData!!.getString("HourlyFromDate")) + ":" + formData!!.getString("FromTime")
            leaveRequestDetailUIModel.setFrom(fdate)
            val tdate = getYYYYMMddddTHH(formData!!.getString("HourlyToDate")) + ":" + formData!!.getString("ToTime")
            leaveRequestDetailUIModel.setTo(tdate)
            leaveRequestDetailUIModel.setNoDays(formData!!.getString("HourString"))
        } else {
            leaveRequestDetailUIModel.setNoDaysTitle(context.resources.getString(R.string.things_to_do_leave_r_detail_no_days))
            leaveRequestDetailUIModel.setFrom(getYYYYMMddddTHH(formData!!.getString("StartDate")))
            leaveRequestDetailUIModel.setTo(getYYYYMMddddTHH(formData!!.getString("EndDate")))
            leaveRequestDetailUIModel.setNoDays(formData!!.getString("NoOfDays"))
        }
        leaveRequestDetailUIModel.setLeaveType(formData!!.getString("LeaveTypeName"))
        leaveRequestDetailUIModel.setRequestDate(getYYYYMMddddTHH(plModel!!.requestedDate))

        // An empty Remarks value, or the literal text "null", is shown as "-".
        if (formData!!.getString("Remarks") == "" || formData!!.getString("Remarks") == "null") {
            leaveRequestDetailUIModel.setOldReason("-")
        } else {
            leaveRequestDetailUIModel.setOldReason(formData!!.getString("Remarks"))
        }

        // Who Else Fetch
        fetchWhoElseLeaves()
        // Next Approver
        setNextApprovers()
    }
}
