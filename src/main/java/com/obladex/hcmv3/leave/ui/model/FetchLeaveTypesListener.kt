/*
 * Loads the leave types for a given year once the auth state reports success, and sets up the
 * apply-leave screen from the first type. It signals onStarted, then on the main coroutine parses
 * the repository's array into LeaveTypeModel entries. It hands them to the recycler adapter,
 * selects the first type and chains a reason fetch for that type. It then fills the UI model's
 * balance, last-leave and day/hours tab fields. If the server has no content, it hides the details
 * and shows an empty list. Token refresh failure and sign-out follow the same handling as the
 * reason listener.
 */
package com.obladex.hcmv3.leave.ui.model

import android.graphics.Color
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlain
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import org.json.JSONArray

class FetchLeaveTypesListener(
    private val viewModel: ApplyLeaveViewModel,
    private val year : Int
) : AuthStateResultListener {

    override fun onStateSuccess() {
        // onStarted fires before the coroutine launches, so the listener hears of the start even
        // when the request then fails.
        viewModel.apiResultListener?.onStarted()
        Coroutines.main {
            try {
                val response = viewModel.repository.getLeaveTypes(year)
                val responseArrayData = response as DefultArrayResponse
                val dataArray = JSONArray(responseArrayData.data.toString())
                viewModel.listOfLeaveType.clear()
                for (x in 0 until dataArray.length()) {
                    val jobjectLeaveType = dataArray.getJSONObject(x)
                    val enuLeaveItemResponse = LeaveTypeModel(
                        jobjectLeaveType.getString("leaveTypeName"),
                        jobjectLeaveType.getString("systemLeaveTypeCode"),
                        jobjectLeaveType.getInt("leaveTypeCode"),
                        jobjectLeaveType.getDouble("allocated"),
                        jobjectLeaveType.getDouble("used"),
                        jobjectLeaveType.getString("lastLeaveDateTime")
                    )
                    viewModel.listOfLeaveType.add(enuLeaveItemResponse)
                }
                viewModel.leaveTypeListRecyclerAdapter.setLeaveTypeList(viewModel.listOfLeaveType,viewModel.context,0)

                viewModel.selectedLeaveTypeCode =viewModel.listOfLeaveType[0]!!.leaveTypeCode
                // This chained fetch loads the reasons for the preselected type, so the reason
                // dropdown matches the default type.
                viewModel.fetchLeaveReasonTypes( viewModel.listOfLeaveType[0]!!.leaveTypeCode,false)

                // The balance is shown as used over allocated: used 2.0 and allocated 14.0 give
                // "2.0/14.0".
                viewModel.applyLeaveUIModel.balance ="${ viewModel.listOfLeaveType[0]!!.used}/${ viewModel.listOfLeaveType[0]!!.allocated}"
                // A last-leave time that formats to "0001/01/01" is shown as "-". Any other value
                // is shown as the formatted date.
                if(getYYYYMMddddTHH(viewModel.listOfLeaveType[0]!!.lastLeaveDateTime)=="0001/01/01") {
                    viewModel.applyLeaveUIModel.lastLeave = "-"
                }
                else
                    viewModel.applyLeaveUIModel.lastLeave = getYYYYMMddddTHH( viewModel.listOfLeaveType[0]!!.lastLeaveDateTime)
                viewModel.applyLeaveUIModel.show= true


                // Resets the screen to day mode. The day tab gets a drawable built from
                // customColor2 for both of its colors, the hours tab drawable is cleared, the day
                // layout is shown and the hours layout is hidden.
                viewModel.applyLeaveUIModel.tabDay= getButtonBackDrawablePlain(Color.parseColor(viewModel.authDataHandler.customColor2),Color.parseColor(viewModel.authDataHandler.customColor2))
                viewModel.applyLeaveUIModel.tabHours= null
                viewModel.applyLeaveUIModel.dayLayshow = true
                viewModel.applyLeaveUIModel.hoursLayshow = false
                return@main
            } catch (e: ApiException) {
            } catch (e: NoInternetException) {
            } catch (e: HTTPRequestException) {
            } catch (e: ApiNocontentException) {
                // No leave types: hide the details and show an empty list
           viewModel.applyLeaveUIModel.show= false
                // The adapter is refreshed with the now-empty list, so no stale leave types stay
                // visible.
                viewModel.listOfLeaveType.clear()
                viewModel.leaveTypeListRecyclerAdapter.setLeaveTypeList(viewModel.listOfLeaveType,viewModel.context,0)
            }
            // Reached after any caught exception, including the no-content case above.
            viewModel.apiResultListener?.onFailure(false,"")

        }
    }

    override fun onStateFailure() {
       viewModel. apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
