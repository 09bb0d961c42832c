/*
 * Asks the repository for the leave hours between an hourly from and to date and time, then fills
 * the view model's hour text, hour count and meal break, and the form's duration fields, from the
 * JSON reply. The first try only fetches the reply and stores mealBreak; the second applies the
 * rest and needs formState.noOfDays already set, for example by CalculateLeaveDaysLambda. Several
 * failures reset the hours to "00:00" and 0.0 and clear the progress flag, while success passes a
 * "getHours" marker to the progress view.
 */
package app.leave.viewmodel

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import org.json.JSONObject
import java.util.LinkedHashMap

class CalculateLeaveHoursLambda(
    private val viewModel: LeaveRequestViewModel
) {

    suspend operator fun invoke() { 
        val data: JSONObject
        try {
            // pendingLabel is converted and sent as the first argument along with the converted
            // from and to dates; the times are sent unchanged.
            val defaultObjectRespone = viewModel!!.repository.calculateLeaveHours(
                DateHelper.dayMonthYearToMonthDayYear(viewModel!!.pendingLabel)!!,
                DateHelper.dayMonthYearToMonthDayYear(viewModel!!.hourlyFromDate)!!,
                viewModel!!.fromTime,
                DateHelper.dayMonthYearToMonthDayYear(viewModel!!.hourlyToDate)!!,
                viewModel!!.toTime
            ) as DefultObjectResponse

            data = JSONObject(defaultObjectRespone.data.toString())
            viewModel!!.mealBreak = data.getString("mealBreak")

        } catch (e: DataReadException) {
            viewModel!!.hourString = "00:00"
            viewModel!!.noOfHours = 0.0
            viewModel!!.formState.durationTime = "00:00"
            viewModel!!.progressView?.setFlag("", false)
            return;
        } catch (e: ResponseException) {
            viewModel!!.progressView?.setFlag("", false)
            return;
        } catch (e: ContentException) {
            viewModel!!.hourString = "00:00"
            viewModel!!.noOfHours = 0.0
            viewModel!!.formState.durationTime = "00:00"
            viewModel!!.progressView?.setFlag("", false)
            return;
        } catch (e: DataWriteException) {
            viewModel!!.hourString = "00:00"
            viewModel!!.noOfHours = 0.0
            viewModel!!.formState.durationTime = "00:00"
            viewModel!!.progressView?.setFlag("", false)
            return;
        }
        val model = viewModel!!.formState
        try {
            // noOfDays is parsed as a number: "1.5" keeps the returned hourString and noOfHours,
            // while "0" forces "00:00" and 0.0 whatever the reply holds.
            if (model.noOfDays!!.toDouble() > 0) {

                viewModel!!.hourString = (
                    data.getString("hourString")
                )
                viewModel!!.noOfHours = data.getDouble("noOfHours")
                model.durationTime = (
                    viewModel!!.hourString
                )
            } else {
                viewModel!!.hourString = "00:00"
                viewModel!!.noOfHours = 0.0
                model.durationTime = "00:00"
            }

            // The meal break label is set only when both ignoreMealBreak and conflictWithMealBreak
            // are true in the reply; it reads as the localized meal break text, " : " and the
            // stored mealBreak, and otherwise it is emptied.
            if (data.getBoolean("ignoreMealBreak") && data.getBoolean("conflictWithMealBreak")) {
                model.durationLabel = (
                    viewModel!!.context.resources
                        .getString(R.string.pref_mealbreak) + " : " + viewModel!!.mealBreak
                )
            } else {
                model.durationLabel = ""
            }
            val map = LinkedHashMap<String, String>()
            map.put("api", "getHours")
            viewModel!!.progressView?.updateItems(map)
        } catch (e: DataReadException) {
            viewModel!!.hourString = "00:00"
            viewModel!!.noOfHours = 0.0
            viewModel!!.formState.durationTime = "00:00"
            viewModel!!.progressView?.setFlag("", false)
        } catch (e: ResponseException) {
            viewModel!!.progressView?.setFlag("", false)
        } catch (e: ContentException) {
            // A ContentException here returns, keeping the fields already written and leaving the
            // progress flag untouched.
            return;
        } catch (e: DataWriteException) {
            viewModel!!.hourString = "00:00"
            viewModel!!.noOfHours = 0.0
            viewModel!!.formState.durationTime = "00:00"
            viewModel!!.progressView?.setFlag("", false)
        }
    }
}
