/*
 * Backs a reimbursement-request detail screen: it fills the summary fields from prModel and
 * formData, shows placeholder rows in the item list, and turns the next-level approvers into a
 * drop-down. The caller must set prModel and formData before init() or setNextApprovers(), and
 * must set position and positionChild before an approve or reject. A button click builds a JSON
 * payload from the current request, the chosen approver code and the typed comment. It then checks
 * authorization and posts the payload through the repository on a coroutine. The outcome goes back
 * as a toast through customToastListener and as a string map through apiResultListener.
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
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.CustomDropDownAdapter
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getIPAddress
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.data.repositories.ThingsToDoRepository
import com.obladex.hcmv3.thingstodo.ui.adapter.ReimbursementRequestItemRecyclerAdapter
import org.json.JSONArray
import org.json.JSONObject

class ReimbursementRequestDetailViewModel(private val repository: ThingsToDoRepository, private val authSettings: AuthSettings, private val context: Context):ViewModel() {

    val reimbursementRequestDetailUIModel = ReimbursementRequestDetailUIModel()
    val reimbursementRequestItemRecyclerAdapter = ReimbursementRequestItemRecyclerAdapter(context)

    /**
     * Built in init around listItemsApprover itself, so setNextApprovers refills that list and
     * then pushes it through setSpinnerDropDownList.
     */
    val customDropDownAdapter: CustomDropDownAdapter

    private val reimbursementRequestItemList = arrayListOf<ReimbursementRequestItemModel>()

    /**
     * Kept parallel to listItemsApproverObject: index i in both lists is the same approver, which
     * lets a spinner position be mapped back to an employee code.
     */
    private val listItemsApprover = arrayListOf<String>()
    private val listItemsApproverObject = arrayListOf<NextApproverModel>()
    /**
     * Stays 0 when there are no approvers, and it is sent as nextApproverCode in every approve or
     * reject payload.
     */
    private var selectedNextApproverCode = 0

    var prModel: ReimbursementRequestItemModel? = null
    var formData: JSONObject? = null
    /**
     * position and positionChild are never read here except to be echoed back, as strings, in the
     * result map.
     */
    var position : Int = 0
    var positionChild : Int = 0

    var apiResultListener: ApiResultListener?= null
    var customToastListener: CustomToastListener? = null

    init {
        customDropDownAdapter  = CustomDropDownAdapter(context,listItemsApprover)
    }

    fun fetchReimbursementRequestItems() {

        // Clearing first keeps repeated calls from piling up more rows.
        reimbursementRequestItemList.clear()

        // Fills the list with empty placeholder items
        val enuReimbursementRequestItemResponse = ReimbursementRequestItemModel(0,0,"","",0,"",0,0,"",false,0,"")

        // The same instance is added eight times, so the adapter gets eight identical rows.
        reimbursementRequestItemList.add(enuReimbursementRequestItemResponse)
        reimbursementRequestItemList.add(enuReimbursementRequestItemResponse)
        reimbursementRequestItemList.add(enuReimbursementRequestItemResponse)
        reimbursementRequestItemList.add(enuReimbursementRequestItemResponse)
        reimbursementRequestItemList.add(enuReimbursementRequestItemResponse)
        reimbursementRequestItemList.add(enuReimbursementRequestItemResponse)
        reimbursementRequestItemList.add(enuReimbursementRequestItemResponse)
        reimbursementRequestItemList.add(enuReimbursementRequestItemResponse)

        reimbursementRequestItemRecyclerAdapter.setReimbursementRequestList(reimbursementRequestItemList, context)

    }

    fun onApproveBtnClick(view : View){

        approveRejectRequest(prModel,4,position,positionChild)

    }

    fun onRejectBtnClick(view : View){

        approveRejectRequest(prModel, 8, position, positionChild)

    }

    // direction: 4 = approve, 8 = reject
    private fun approveRejectRequest(pojoMain: ReimbursementRequestItemModel?, direction: Int, position: Int,positionChild:Int){

        val  jobj = JSONObject()

        // A direction other than 4 or 8 leaves the action and approval keys out of the payload.
        if (direction == 8){

            jobj.put("action", "reject")

            jobj.put("approval", "R")

        } else if (direction == 4){

            jobj.put("action", "approve")

            jobj.put("approval", "C")

        }

        jobj.put("requestId", pojoMain!!.requestId)
        jobj.put("reqDetailId", pojoMain.requestQDetailId)
        jobj.put("nextApproverCode", selectedNextApproverCode)
        jobj.put("authIpAddress", getIPAddress(true))

        // A null comment is sent as an empty string; otherwise surrounding whitespace is trimmed.
        val reason = reimbursementRequestDetailUIModel.comment?.trim()?:""

        jobj.put("remarks", reason)

        jobj.put("skipped", pojoMain.skipped)
        jobj.put("levelAfterSkipped", pojoMain.levelAfterSkipped)

        // The org.json payload is round-tripped through its string form into a Gson JsonObject,
        // which is the type repository.postAction is called with.
        val jsonParser = JsonParser()
        val element = jsonParser.parse(jobj.toString())
        val jsonData = element as JsonObject

        // The post runs only in onStateSuccess. A failed state reports token_refresh_failed
        // through onFailure, and sign-out calls cashClear without notifying apiResultListener.
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {

                apiResultListener?.onStarted()

                Coroutines.main {

                    // One variable collects whichever listed exception was caught, so a single
                    // branch reports it; any other exception type is not caught here.
                    var exception : Exception? = null

                    try {

                        repository.postAction(jsonData)

                    } catch (e: ApiException) {

                        exception = e

                    } catch (e: NoInternetException) {

                        // These exceptions are reported the same way as an ApiException.
                        exception = e

                    } catch (e: HTTPRequestException) {

                        exception = e

                    } catch (e: ApiNocontentException){

                        exception = e

                    } catch (e: java.io.IOException) {

                        // The repository's apiRequest throws app.util's IOException types.
                        exception = e

                    }

                    // Errors are still delivered through onSuccess, with success set to "false".
                    // For example, with position 2 and positionChild 0, a failed reject sends
                    // api=approve, objectId, moduleId, position=2, positionChild=0 and
                    // success=false.
                    if(exception != null){

                        customToastListener!!.onDisplayMessage("e",exception!!.message!!)

                        val dataMap = mutableMapOf<String, String>()

                        dataMap["api"] = "approve"

                        dataMap["objectId"] = pojoMain.objectId.toString()

                        dataMap["moduleId"] = pojoMain.moduleId.toString()

                        dataMap["position"] = position.toString()

                        dataMap["positionChild"] = positionChild.toString()

                        dataMap["success"] = "false"

                        apiResultListener?.onSuccess(dataMap)

                        return@main

                    }else {

                        // The toast text is picked by direction; both use the "s" tag, while the
                        // error path uses "e".
                        if (direction == 8) {

                            customToastListener!!.onDisplayMessage(
                                "s",
                                context.resources.getString(R.string.things_to_do_leave_r_detail_msg_success_reject)
                            )

                        } else if (direction == 4) {

                            customToastListener!!.onDisplayMessage(
                                "s",
                                context.resources.getString(R.string.things_to_do_leave_r_detail_msg_success_approve)
                            )

                        }

                        // This map has the same keys as the error path and differs only in success
                        // being "true".
                        val dataMap = mutableMapOf<String, String>()

                        dataMap["api"] = "approve"

                        dataMap["objectId"] = pojoMain.objectId.toString()

                        dataMap["moduleId"] = pojoMain.moduleId.toString()

                        dataMap["position"] = position.toString()

                        dataMap["positionChild"] = positionChild.toString()

                        dataMap["success"] = "true"

                        apiResultListener?.onSuccess(dataMap)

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
     * Needs prModel set and rebuilds both approver lists from scratch, so calling it again does
     * not duplicate entries.
     */
    fun setNextApprovers(){

        selectedNextApproverCode = 0

        listItemsApprover.clear()

        listItemsApproverObject.clear()

        val nextLevelApprovers = prModel!!.nextLevelApprovers

        // A string that is not a JSON array, or an element missing "name" or an integer
        // "employeeCode", throws JSONException. For example,
        // [{"name":"A","employeeCode":12},{"name":"B","employeeCode":34}] yields the names A and B
        // with 12 selected.
        val nextApproverList = JSONArray(nextLevelApprovers)
        for(i in 0 until nextApproverList.length()){

            val jObject: JSONObject = nextApproverList.getJSONObject(i)

            val nextApproverObject = NextApproverModel(jObject.getString("name"),jObject.getInt("employeeCode"))

            listItemsApproverObject.add(nextApproverObject)

            listItemsApprover.add(jObject.getString("name"))

        }

        // Defaulting to the first approver means an approve without touching the spinner still
        // sends a real code. An empty list hides the picker and leaves the code at 0.
        if (listItemsApproverObject.isNotEmpty()){

            selectedNextApproverCode = listItemsApproverObject[0].nextApproverCode

            reimbursementRequestDetailUIModel.showNextApprover = true

        }else{

            reimbursementRequestDetailUIModel.showNextApprover = false


        }

        customDropDownAdapter.setSpinnerDropDownList(context,listItemsApprover)

    }

    /**
     * Spinner selection callback; pos indexes the parallel object list, so in the example above
     * pos 1 selects 34.
     */
    fun onSelectItem(
        parent: AdapterView<*>?, view: View?,
        pos: Int, id: Long
    ) {

        val nextApproverCode = listItemsApproverObject[pos].nextApproverCode

        selectedNextApproverCode = nextApproverCode

    }

    /**
     * Needs prModel and formData set, or the !! throws. formData must hold "CurrencySymbol" and
     * "Amount", so " $ " and "120.00" give "$ 120.00".
     */
    fun init(){

        fetchReimbursementRequestItems()

        // The two trailing spaces keep each label apart from the value displayed after it.
        reimbursementRequestDetailUIModel.empId = context.resources.getString(R.string.things_to_do_reimbursement_request_detail_emp_id) + "  "

        reimbursementRequestDetailUIModel.etf = context.resources.getString(R.string.things_to_do_reimbursement_request_detail_etr) + "  "

        reimbursementRequestDetailUIModel.empName = prModel!!.displayName

        reimbursementRequestDetailUIModel.claimId = prModel!!.requestId.toString()

        reimbursementRequestDetailUIModel.amount = formData!!.getString("CurrencySymbol").trim() + " " + formData!!.getString("Amount")

    }

}
