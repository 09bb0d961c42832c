/*
 * Keeps the pending-approval groups for a screen: it loads grouped request items from the
 * repository, stores their rows in per-group JSON arrays, and passes them to a recycler adapter
 * and a total in a UI model. Each network call first runs authSettings.checkAuthorizationService.
 * On success it calls apiResultListener.onStarted, runs the repository call inside
 * Coroutines.main, and finishes with onSuccess(empty map) or onFailure. fetchThingsToDoItems
 * builds the group rows. fetchThingsToDoItemsByType appends a later page to one of those rows by
 * position, so it needs an earlier full fetch. approveRejectRequest posts a decision and removes
 * the handled child locally; refreshList applies the same removal for a result reported from
 * elsewhere.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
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
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.data.repositories.ThingsToDoRepository
import com.obladex.hcmv3.thingstodo.ui.adapter.ThingstoDoItemRecyclerAdapter
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * The context is kept for the adapter and for string lookups. The repository and authSettings
 * serve the three network methods.
 */
class ThingsToDoCommonViewModel (
    private val repository: ThingsToDoRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {
    /**
     * apiResultListener is always called through a null check. customToastListener is dereferenced
     * with !! after a successful approve or reject and on ApiException, so it must be set before
     * approveRejectRequest is used.
     */
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null
    val thingsToDoCommonUIModel = ThingsToDoCommonUIModel()
    val thingstoDoItemRecyclerAdapter = ThingstoDoItemRecyclerAdapter(context)
    /**
     * Adds up the server's totalPendingRequest for each group shown, then drops by one for each
     * child removed here. Its string form is copied into thingsToDoCommonUIModel.totalCount.
     */
    var totalCount: Int = 0

    /**
     * One row per handled group, in response order. The position arguments of the other methods
     * index this list, so they must come from the adapter that was filled from it.
     */
    private val thingstoDoItemList = ArrayList<ThingsToDoItemModel?>()
    /**
     * Each row's childArray holds this same array object, not a copy. Appends and removals made
     * here therefore show up in the row. The leave array backs group 2/20 and the reimbursement
     * array backs group 14/192.
     */
    val jArrLeaveObjectList = JSONArray()
    val jArrShortLeaveObjectList = JSONArray()
    val jArrShiftChangeObjectList = JSONArray()
    val jArrTimeChangeObjectList = JSONArray()
    val jArrCancelLeaveObjectList = JSONArray()
    val jArrOTObjectList = JSONArray()
    val jArrTransferObjectList = JSONArray()
    val jArrPromotionObjectList = JSONArray()
    val jArrReimbursementObjectList = JSONArray()

    /**
     * Requests a page of groups for batch, with a page size of 10, and rebuilds every row from the
     * result.
     */
    fun fetchThingsToDoItems(batch: Int) {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val response = repository.thingsToDoItems(batch,10)
                        // Any other response type leaves the rows and total untouched, but
                        // onSuccess is still called below.
                        if (response is DefultArrayResponse) {
                            val dataString = response.data.toString()
                            // The payload is turned into a string and parsed again so that
                            // org.json can walk it.
                            val jArrList = JSONArray(dataString)
                            // The row list and totalCount are reset here. The per-type arrays
                            // are emptied before each is refilled below.
                            thingstoDoItemList.clear()
                            totalCount = 0
                            for (i in 0 until jArrList.length()) {
                                val jObjModule = jArrList.getJSONObject(i)
                                // Read before the module checks, so every group object must carry
                                // a requestItems array. Skipped groups need it too.
                                val jArrObjectList = jObjModule.getJSONArray("requestItems")
                                // Only module 2 with object 20 and module 14 with object 192 make
                                // a row. Other groups add no row and add nothing to totalCount.
                                if (jObjModule.getInt("moduleId") == 2) {
                                    //Leave Management
                                    if (jObjModule.getInt("objectId") == 20) {
                                        // A reload starts the array afresh; later pages are
                                        // appended by fetchThingsToDoItemsByType, so after batches
                                        // of 10 and 4 items the row count reads 14.
                                        while (jArrLeaveObjectList.length() > 0) jArrLeaveObjectList.remove(0)
                                        for (j in 0 until jArrObjectList.length()) {
                                            //pending leave requests
                                            jArrLeaveObjectList.put(jArrObjectList.get(j))
                                        }
                                        // The row count is the number of items loaded, while
                                        // totalCount adds the server total. For example, a group
                                        // with 25 pending requests and 10 loaded shows 10 on its
                                        // row but adds 25 to the total.
                                        val enuThingsToDoItemResponse = ThingsToDoItemModel(
                                            jObjModule.getInt("moduleId")
                                            , jObjModule.getInt("objectId")
                                            , jObjModule.getString("objectName")
                                            , jArrLeaveObjectList.length()
                                            , jArrLeaveObjectList
                                            , jObjModule.getBoolean("isLastRecord")
                                            , jObjModule.getInt("nextBatch")
                                        )
                                        thingstoDoItemList.add(enuThingsToDoItemResponse)
                                        totalCount += jObjModule.getInt("totalPendingRequest")
                                    }
                                } else if (jObjModule.getInt("moduleId") == 4) {
                                    //TnA Management: no items are listed
                                    if (jObjModule.getInt("objectId") != 106) {
                                        jObjModule.getInt("objectId")
                                    }
                                } else if (jObjModule.getInt("moduleId") == 14) {
                                    //Reimbursement
                                    if (jObjModule.getInt("objectId") == 192) {
                                        // Emptied the same way as the leave array, so a reload
                                        // does not keep old reimbursement items.
                                        while (jArrReimbursementObjectList.length() > 0) jArrReimbursementObjectList.remove(0)
                                        for (j in 0 until jArrObjectList.length()) {
                                            //pending reimbursement requests
                                            jArrReimbursementObjectList.put(jArrObjectList.get(j))
                                        }
                                        val enuThingsToDoItemResponse = ThingsToDoItemModel(
                                            jObjModule.getInt("moduleId")
                                            , jObjModule.getInt("objectId")
                                            , jObjModule.getString("objectName")
                                            , jArrReimbursementObjectList.length()
                                            , jArrReimbursementObjectList
                                            , jObjModule.getBoolean("isLastRecord")
                                            , jObjModule.getInt("nextBatch")
                                        )
                                        thingstoDoItemList.add(enuThingsToDoItemResponse)
                                        totalCount += jObjModule.getInt("totalPendingRequest")
                                    }
                                }
                            }
                            // The adapter gets the full list once, after all groups have been
                            // processed. The UI total is updated after it.
                            thingstoDoItemRecyclerAdapter.setLeaveTypeList(thingstoDoItemList,context)
                            thingsToDoCommonUIModel.totalCount = "$totalCount"
                        }
                        // No values are returned. The empty map only signals completion.
                        val dataMap: MutableMap<String, String> = LinkedHashMap()
                        apiResultListener?.onSuccess(dataMap)
                    } catch (e: ApiException) {
                        // All four handled exceptions become onFailure(false, ""). Passing false
                        // with an empty message separates them from the token-refresh failure,
                        // which passes true and a message.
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
                // Authorization could not be refreshed. The caller gets true and the localized
                // token_refresh_failed text, and no request is sent.
                apiResultListener?.onFailure(true,context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                // Sign-out clears the cached auth state. No result listener is called in this
                // case.
                authSettings.cashClear()
            }
        })
    }

    /**
     * Loads the next page of one group, identified by objectId (sent as a string) with a page size
     * of 10. position must point to the row made for that group by fetchThingsToDoItems.
     */
    fun fetchThingsToDoItemsByType(batch: Int, objectId:Int,position:Int) {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val response = repository.thingsToDoItemsByType(objectId.toString(),batch,10)
                        // This endpoint returns a single group object rather than an array. Any
                        // other response type changes nothing.
                        if (response is DefultObjectResponse) {
                            val jObjModule = JSONObject(response.data.toString())
                            val jArrObjectList = jObjModule.getJSONArray("requestItems")
                            if (jObjModule.getInt("moduleId") == 2) {
                                //Leave Management
                                if (jObjModule.getInt("objectId") == 20) {
                                    // Items are appended, not reset, so the array grows page by
                                    // page. For example, 10 loaded plus a page of 4 gives a row
                                    // count of 14.
                                    for (j in 0 until jArrObjectList.length()) {
                                        //pending leave requests
                                        jArrLeaveObjectList.put(jArrObjectList.get(j))
                                    }
                                    // Setting the same array again keeps the row tied to it.
                                    // count, lastRecord and nextBatch then take the values from
                                    // this page.
                                    thingstoDoItemList[position]!!.childArray = jArrLeaveObjectList
                                    thingstoDoItemList[position]!!.count = jArrLeaveObjectList.length()
                                    thingstoDoItemList[position]!!.lastRecord = jObjModule.getBoolean("isLastRecord")
                                    thingstoDoItemList[position]!!.nextBatch = jObjModule.getInt("nextBatch")
                                }
                            } else if (jObjModule.getInt("moduleId") == 4) {
                                //TnA Management: no items are listed
                                if (jObjModule.getInt("objectId") != 106) {
                                    jObjModule.getInt("objectId")
                                }
                            } else if (jObjModule.getInt("moduleId") == 14) {
                                //Reimbursement
                                if (jObjModule.getInt("objectId") == 192) {
                                    for (j in 0 until jArrObjectList.length()) {
                                        //pending reimbursement requests
                                        jArrReimbursementObjectList.put(jArrObjectList.get(j))
                                    }
                                    thingstoDoItemList[position]!!.childArray = jArrReimbursementObjectList
                                    thingstoDoItemList[position]!!.count = jArrReimbursementObjectList.length()
                                    thingstoDoItemList[position]!!.lastRecord = jObjModule.getBoolean("isLastRecord")
                                    thingstoDoItemList[position]!!.nextBatch = jObjModule.getInt("nextBatch")
                                }
                            }
                            // totalCount is not changed here, because the server total for this
                            // group was already added during the full fetch.
                            thingstoDoItemRecyclerAdapter.setLeaveTypeList(thingstoDoItemList,context)
                        }
                        val dataMap: MutableMap<String, String> = LinkedHashMap()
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
                apiResultListener?.onFailure(true,context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * direction 8 means reject and 4 means approve. Any other value leaves out action and approval
     * but still posts. pojoLeave must be non-null for 2/20 and pojoReimbursement for 14/192, since
     * both are dereferenced with !!.
     */
    fun approveRejectRequest(pojoLeave: LeaveRequestItemModel?,
                             pojoReimbursement: ReimbursementRequestItemModel?,
                             moduleId:Int, objectId:Int, direction:Int,position:Int,positionChild:Int) {
        val jobj = JSONObject()
        if (direction == 8) {
            jobj.put("action", "reject")
            jobj.put("approval", "R")
        } else if (direction == 4) {
            jobj.put("action", "approve")
            jobj.put("approval", "C")
        }

        if (moduleId == 2) {
            if (objectId == 20) {
                jobj.put("requestId", pojoLeave!!.requestId)
                jobj.put("reqDetailId", pojoLeave.requestQDetailId)
                // nextLevelApprovers is parsed as a JSON array string. The first entry's
                // employeeCode becomes nextApproverCode, and an empty array sends 0.
                val netApprovers = JSONArray(pojoLeave.nextLevelApprovers)
                if (netApprovers.length() > 0) {
                    jobj.put("nextApproverCode", netApprovers.getJSONObject(0).getInt("employeeCode"))
                } else {
                    jobj.put("nextApproverCode", 0)
                }
                // The device IP address is added to the payload, with true passed to getIPAddress.
                jobj.put("authIpAddress", getIPAddress(true))
                jobj.put("remarks", "")
                jobj.put("skipped", pojoLeave.skipped)
                jobj.put("levelAfterSkipped", pojoLeave.levelAfterSkipped)
            }
        }  else if (moduleId == 14) {
            if (objectId == 192) {
                jobj.put("requestId", pojoReimbursement!!.requestId)
                jobj.put("reqDetailId", pojoReimbursement.requestQDetailId)
                val netApprovers = JSONArray(pojoReimbursement.nextLevelApprovers)
                if (netApprovers.length() > 0) {
                    jobj.put("nextApproverCode", netApprovers.getJSONObject(0).getInt("employeeCode"))
                } else {
                    jobj.put("nextApproverCode", 0)
                }
                jobj.put("authIpAddress", getIPAddress(true))
                jobj.put("remarks", "")
                jobj.put("skipped", pojoReimbursement.skipped)
                jobj.put("levelAfterSkipped", pojoReimbursement.levelAfterSkipped)
            }
        }

        // The payload is built with org.json and then parsed into a Gson JsonObject, because
        // postAction takes that type. The string round trip keeps every key.
        val jsonParser = JsonParser()
        val gsonObject = jsonParser.parse(jobj.toString()) as JsonObject
        // The payload is built before the auth check, so a failed refresh discards it without
        // posting.
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        // The call's result is not used. Any of the caught exceptions skips the
                        // toast and the local removal below.
                        repository.postAction(gsonObject)
                        // Success toasts use the "s" type with a localized reject or approve
                        // message.
                        if (direction == 8) {
                            val message = context.resources.getString(R.string.things_to_do_leave_r_detail_msg_success_reject)
                            customToastListener!!.onDisplayMessage("s",message)
                        } else if (direction == 4) {
                            val message = context.resources.getString(R.string.things_to_do_leave_r_detail_msg_success_approve)
                            customToastListener!!.onDisplayMessage("s",message)
                        }
                        // The handled child is removed from the shared array by positionChild, and
                        // the row count is taken from the new length. For example, with a total of
                        // 14, approving one leave item leaves 13.
                        if (moduleId == 2) {
                            //Leave Management
                            if (objectId == 20) {
                                //pending leave requests
                                jArrLeaveObjectList.remove(positionChild)
                                thingstoDoItemList[position]!!.childArray = jArrLeaveObjectList
                                thingstoDoItemList[position]!!.count = jArrLeaveObjectList.length()

                                totalCount -= 1
                                thingsToDoCommonUIModel.totalCount = "$totalCount"

                                thingstoDoItemRecyclerAdapter.setLeaveTypeList(thingstoDoItemList, context)
                            }
                        } else if (moduleId == 14) {
                            //Reimbursement
                            if (objectId == 192) {
                                //pending reimbursement requests
                                jArrReimbursementObjectList.remove(positionChild)
                                thingstoDoItemList[position]!!.childArray = jArrReimbursementObjectList
                                thingstoDoItemList[position]!!.count = jArrReimbursementObjectList.length()

                                totalCount -= 1
                                thingsToDoCommonUIModel.totalCount = "$totalCount"

                                thingstoDoItemRecyclerAdapter.setLeaveTypeList(thingstoDoItemList, context)
                            }
                        }
                        val dataMap: MutableMap<String, String> = LinkedHashMap()
                        apiResultListener?.onSuccess(dataMap)
                    } catch (e: ApiException) {
                        // On ApiException the adapter gets the unchanged list again. The exception
                        // text is then shown as an "e" toast, so e.message must be non-null.
                        thingstoDoItemRecyclerAdapter.setLeaveTypeList(thingstoDoItemList,context)
                        apiResultListener?.onFailure(false, "")
                        customToastListener!!.onDisplayMessage("e",e.message!!)
                    } catch (e: NoInternetException) {
                        // Other failures only report onFailure, with no toast and no adapter
                        // refresh.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                // Same token-refresh failure path as the fetch methods.
                apiResultListener?.onFailure(true,context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                // Same sign-out handling as the fetch methods.
                authSettings.cashClear()
            }
        })
    }

    /**
     * Applies a removal whose outcome was found elsewhere. When success is true it removes
     * positionChild, updates the row and decrements the total, just as approveRejectRequest does
     * after a successful post.
     */
    fun refreshList(objectId:Int, moduleId:Int,success: Boolean,position: Int,positionChild: Int) {
        if (success) {
            if (moduleId == 2) {
                //Leave Management
                if (objectId == 20) {
                    //pending leave requests
                    jArrLeaveObjectList.remove(positionChild)
                    thingstoDoItemList[position]!!.childArray = jArrLeaveObjectList
                    thingstoDoItemList[position]!!.count = jArrLeaveObjectList.length()

                    totalCount -= 1
                    thingsToDoCommonUIModel.totalCount = "$totalCount"

                    thingstoDoItemRecyclerAdapter.setLeaveTypeList(thingstoDoItemList, context)
                }
            } else if (moduleId == 14) {
                //Reimbursement
                if (objectId == 192) {
                    //pending reimbursement requests
                    jArrReimbursementObjectList.remove(positionChild)
                    thingstoDoItemList[position]!!.childArray = jArrReimbursementObjectList
                    thingstoDoItemList[position]!!.count = jArrReimbursementObjectList.length()

                    totalCount -= 1
                    thingsToDoCommonUIModel.totalCount = "$totalCount"

                    thingstoDoItemRecyclerAdapter.setLeaveTypeList(thingstoDoItemList, context)
                }
            }
        } else {
            // When success is false, only the existing list is sent to the adapter again, and the
            // counts and arrays stay as they are.
            thingstoDoItemRecyclerAdapter.setLeaveTypeList(thingstoDoItemList,context)
        }
    }
}
