/*
 * Loads the leave reasons for one leave type once the auth state reports success, and fills the
 * view model's reason lists and dropdown with them. On success it runs on the main coroutine, asks
 * the view model's repository for the reasons, and parses the returned array into
 * LeaveReasonTypeModel entries plus a matching list of names. It then recalculates leave days,
 * selects the first reason and refreshes the dropdown adapter. A failed token refresh reports an
 * error message to the view model's apiResultListener, and sign-out clears the auth settings
 * cache.
 */
package com.obladex.hcmv3.leave.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.leave.R
import org.json.JSONArray

class FetchLeaveReasonTypesListener(
    private val viewModel: ApplyLeaveViewModel,
    private val leaveType: Int) : AuthStateResultListener {

    override fun onStateSuccess() {
        Coroutines.main {
            try {
                // The reply is cast to DefultArrayResponse, and its data is turned back into text
                // and parsed as a JSONArray.
                val response = viewModel.repository.getLeaveReasonTypes(leaveType)
                val responseArrayData = response as DefultArrayResponse
                val dataArray =  JSONArray(responseArrayData.data.toString())
                // Both lists are cleared together, so reasons from an earlier leave type don't
                // linger and index i of the names matches index i of the models.
                viewModel.listOfLeaveReasonType.clear()
                viewModel.listItemsReason.clear()
                for (x in 0 until dataArray.length()) {
                    val jobjectLeaveReasonType = dataArray.getJSONObject(x)
                    val enuReasonItemResponse = LeaveReasonTypeModel(
                        jobjectLeaveReasonType.getString("leaveReasonName"),
                        jobjectLeaveReasonType.getInt("leaveReasonCode")                    )

                    viewModel.listOfLeaveReasonType.add(enuReasonItemResponse)
                    viewModel.listItemsReason.add(jobjectLeaveReasonType.getString("leaveReasonName") )
                }
                viewModel.calculateLeaveDays(false)
                // The first parsed reason becomes the default selection.
                viewModel.selectedLeaveReasonTypeCode =viewModel.listOfLeaveReasonType[0]!!.leaveReasonCode
                viewModel.customDropDownAdapter.setSpinnerDropDownList(viewModel.context, viewModel.listItemsReason)
                // Returning here skips the failure report below, which only runs after a caught
                // exception.
                return@main
            } catch (e: ApiException) {
            } catch (e: NoInternetException) {
            } catch (e: HTTPRequestException) {
            } catch (e: ApiNocontentException) {
            }
           // Any of the four caught exceptions ends up here, reported with false and an empty
           // message.
           viewModel. apiResultListener?.onFailure(false,"")
        }
    }

    override fun onStateFailure() {
       viewModel. apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
