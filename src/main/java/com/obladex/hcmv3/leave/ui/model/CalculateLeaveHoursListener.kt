/*
 * Asks the server for the hour count of an hourly leave request and writes it, along with the meal
 * break text, into ApplyLeaveViewModel. onStateSuccess sends the hourly date and time fields to
 * the repository, parses the response data as JSON, and then notifies apiResultListener with the
 * tag getHours. It reads applyLeaveUIModel.noOfDaysTxt, which CalculateLeaveDaysListener sets, so
 * that value must already be present and numeric. On API, HTTP or no-content errors, the hour
 * fields are reset to 00:00 and 0.0 before the failure is reported.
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

class CalculateLeaveHoursListener(private val viewModel: ApplyLeaveViewModel) : AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {

                // hrLeaveDateValue must be non-null here; the other four values are passed as they
                // are.
                val response = viewModel.repository.calculateLeaveHours(viewModel.hrLeaveDateValue!!,
                        viewModel.hourlyFromDate,
                        viewModel.fromTime,
                        viewModel.hourlyToDate,
                        viewModel.toTime)

                if (response is DefultObjectResponse) {

                    val jsonObject = JSONObject(response.data.toString())

                    viewModel.mealBreak = jsonObject.getString("mealBreak")
                    if (viewModel.applyLeaveUIModel.noOfDaysTxt!!.toDouble() > 0) {
                        viewModel.hourString = jsonObject.getString("hourString")
                        viewModel.noOfHours = jsonObject.getDouble("noOfHours")

                        // The form shows the server's formatted hourString, while noOfHours keeps
                        // the numeric value for other use in the view model.
                        viewModel.applyLeaveUIModel.noHours = viewModel.hourString

                    } else {

                        viewModel.hourString = "00:00"
                        viewModel.noOfHours = 0.0
                        viewModel.applyLeaveUIModel.noHours = "00:00"
                    }

                    // Show the meal break only when it is ignored and conflicts with the requested hours
                    if (jsonObject.getBoolean("ignoreMealBreak") && jsonObject.getBoolean("conflictWithMealBreak")) {
                        // The text is the localized label, then " : ", then mealBreak as the
                        // server sent it. The else branch clears it, so a label from an earlier
                        // call is not left in place.
                        viewModel.applyLeaveUIModel.mealBreakTxt = viewModel.context.resources.getString(R.string.apply_leave_txt_meal_break) + " : " + viewModel.mealBreak

                    } else {
                        viewModel.applyLeaveUIModel.mealBreakTxt = ""
                    }


                    val data: MutableMap<String, String> = LinkedHashMap()
                    data["api"] = "getHours"

                    if (viewModel.apiResultListener != null) {
                        viewModel.apiResultListener!!.onSuccess(data)
                    }
                }
            } catch (e: ApiException) {
                // Resets the hours so the form does not keep a value from an earlier successful
                // call.
                viewModel.hourString = "00:00"
                viewModel.noOfHours = 0.0

                viewModel.applyLeaveUIModel.noHours = "00:00"

                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: NoInternetException) {
                // Unlike the other errors, a missing connection leaves the earlier hour values
                // unchanged.
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: HTTPRequestException) {
                viewModel.hourString = "00:00"
                viewModel.noOfHours = 0.0

                viewModel.applyLeaveUIModel.noHours = "00:00"

                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: ApiNocontentException) {

                viewModel.hourString = "00:00"
                viewModel.noOfHours = 0.0

                viewModel.applyLeaveUIModel.noHours = "00:00"

                viewModel.apiResultListener?.onFailure(false, "")
            }
        }
    }

    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        // Sign-out only clears authSettings, and apiResultListener is not notified.
        viewModel.authSettings.cashClear()
    }
}
