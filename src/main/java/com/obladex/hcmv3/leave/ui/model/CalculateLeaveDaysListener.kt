/*
 * Asks the server how many leave days the user's selection covers and stores the answer in the
 * shared ApplyLeaveViewModel and its applyLeaveUIModel. onStateSuccess reads the selected type,
 * reason, dates and half-day flags from the view model, calls the repository inside
 * Coroutines.main, parses the response data as JSON, and then notifies apiResultListener with the
 * tag getdays. The caught API and network exceptions become a non-auth failure with an empty
 * message.
 */
package com.obladex.hcmv3.leave.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.leave.R
import org.json.JSONObject

class CalculateLeaveDaysListener(private val viewModel: ApplyLeaveViewModel) : AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                // startDate and endDate must be set before this runs, because a null in either
                // throws NullPointerException, which is not among the caught exceptions.
                val response = viewModel.repository.calculateLeaveDays(viewModel.selectedLeaveTypeCode,
                                        viewModel.selectedLeaveReasonTypeCode,
                                        viewModel.startDate!!,
                                        viewModel.endDate!!,
                                        viewModel.isStartingHalf,
                                        viewModel.isEndingHalf,
                                        viewModel.isStartingSecondHalf)

                // Any other response type is skipped: no fields change and apiResultListener is
                // not called.
                if (response is DefultObjectResponse) {
                    // The data must hold leaveDayList, isStartDayMidnight and noOfDays, since
                    // getString and getBoolean throw when a key is missing.
                    val jsonObject = JSONObject(response.data.toString())
                    viewModel.leaveDayList = jsonObject.getString("leaveDayList")
                    viewModel.isStartDayMidnight = jsonObject.getBoolean("isStartDayMidnight")
                    viewModel.applyLeaveUIModel.noOfDaysTxt = jsonObject.getString("noOfDays")

                    // The midnight option shows only for hourly leave whose start day is at
                    // midnight; for example, isStartDayMidnight true with isHourly false gives
                    // false.
                    viewModel.applyLeaveUIModel.midnightShow = if (viewModel.isStartDayMidnight && viewModel.isHourly) true else false


                    val data: MutableMap<String, String> = LinkedHashMap()
                    // The api tag lets the shared listener tell this result from the hours call,
                    // which sends getHours.
                    data["api"] = "getdays"

                    if (viewModel.apiResultListener != null) {
                        viewModel.apiResultListener!!.onSuccess(data)
                    }
                }


            } catch (e: ApiException) {
                // All four exception types end the same way: the failure is flagged as not
                // auth-related (false) and carries an empty message.
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false, "")
            }
        }
    }

    override fun onStateFailure() {
        // Here true marks an auth failure, and the message is the token refresh text.
        viewModel.apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
