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
        // Declared outside the try. Every handler below returns, so data is always assigned before
        // it is read.
        val data: JSONObject
        try {
            val defaultObjectRespone = viewModel!!.getRepository().calculateLeaveHours(
                DateHelper.dayMonthYearToMonthDayYear(viewModel!!.getPendingLabel()),
                DateHelper.dayMonthYearToMonthDayYear(viewModel!!.getHourlyFromDate()),
                viewModel!!.getFromTime(),
                DateHelper.dayMonthYearToMonthDayYear(viewModel!!.getToTime()),
                viewModel!!.getHourlyMidnightString()
            ) as DefultObjectResponse

            data = JSONObject(defaultObjectRespone.getData().toString())
            // The meal break is stored here so the duration label below can append it.
            viewModel!!.setMealBreak(data.getString("mealBreak"))

        } catch (e: DataReadException) {
            viewModel!!.setHourString( "00:00")
            viewModel!!.setNoOfHours(0.0)
            viewModel!!.getFormState().setDurationTime("00:00")
            viewModel!!.getProgressView()?.setFlag("", false)
            return;
        } catch (e: ResponseException) {
            viewModel!!.getProgressView()?.setFlag("", false)
            return;
        } catch (e: ContentException) {
            return;
        } catch (e: DataWriteException) {
            viewModel!!.setHourString( "00:00")
            viewModel!!.setNoOfHours(0.0)
            viewModel!!.getFormState().setDurationTime("00:00")
            viewModel!!.getProgressView()?.setFlag("", false)
            return;
        }
        val model = viewModel!!.getFormState()
        try {
            // noOfDays comes from the day calculation and must parse as a number. Zero or fewer
            // days force "00:00" and 0.0 whatever hours the response gives.
            if (model.noOfDays.toDouble() > 0) {

                viewModel!!.setHourString(
                    data.getString("hourString")
                )
                viewModel!!.setNoOfHours(data.getDouble("noOfHours"))
                model.setDurationTime(
                    viewModel!!.getHourString()
                )
            } else {
                viewModel!!.setHourString("00:00")
                viewModel!!.setNoOfHours(0.0)
                model.setDurationTime("00:00")
            }

            // The meal-break label appears only when both flags are true. Otherwise it is cleared,
            // so an older label never stays on screen.
            if (data.getBoolean("ignoreMealBreak") && data.getBoolean("conflictWithMealBreak")) {
                model.setDurationLabel(
                    viewModel!!.getContext().getResources()
                        .getString(R.string.pref_mealbreak) + " : " + viewModel!!.getMealBreak()
                )
            } else {
                model.setDurationLabel("")
            }
            val map = LinkedHashMap<String, String>()
            map.put("api", "getHours")
            viewModel!!.getProgressView()?.updateItems(map)
        } catch (e: DataReadException) {
            viewModel!!.setHourString( "00:00")
            viewModel!!.setNoOfHours(0.0)
            viewModel!!.getFormState().setDurationTime("00:00")
            viewModel!!.getProgressView()?.setFlag("", false)
        } catch (e: ResponseException) {
            viewModel!!.getProgressView()?.setFlag("", false)
        } catch (e: ContentException) {
            return;
        } catch (e: DataWriteException) {
            viewModel!!.setHourString( "00:00")
            viewModel!!.setNoOfHours(0.0)
            viewModel!!.getFormState().setDurationTime("00:00")
            viewModel!!.getProgressView()?.setFlag("", false)
        }
    }
}
