/*
 * Fetches how many other people are on leave across the requested dates and shows that number in
 * the form's leaveCount. On a successful state check it parses the view model's formData JSON and
 * picks the start and end dates. It then queries the repository on a main-thread coroutine and
 * reads count from the response object.
 */
package app.leave.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class WhoElseLeavesCallback(private val viewModel: ApplyLeaveWorkFlowViewModel) : StateCallback {
    override fun onStateSuccess() {
        val json = JSONObject(viewModel.formData.toString())
        val isHourly = json.getBoolean("IsHourly")

        val startDate: String?
        val endDate: String?

        if (isHourly) {
            val country = viewModel.authDataHandler.getLegislativeCode()
            if (country == "AUS") {
                startDate = json.getString("StartDate")
                endDate = json.getString("EndDate")
            } else {
                startDate = json.getString("HourlyFromDate")
                endDate = json.getString("HourlyToDate")
            }
        } else {
            startDate = json.getString("StartDate")
            endDate = json.getString("EndDate")
        }

        CoroutineScope(Dispatchers.Main).launch {
            val bindingForm = viewModel.formState
            try {
                val res = viewModel.repository.getWhoElseLeaves(
                    startDate, endDate
                ) as DefultObjectResponse
                val data = JSONObject(res.data.toString())
                val numberOfLeaves = data.getInt("count")
                // Assigning leaveCount notifies bound views; for example, a count of 4 shows "4".
                bindingForm.leaveCount = numberOfLeaves.toString()
            } catch (e: DataReadException) {
                bindingForm.leaveCount = "0"
            } catch (e: ResponseException) {
            } catch (e: ContentException) {
            } catch (e: DataWriteException) {
            }
        }
    }

    override fun onStateFailure() {
        viewModel.actionCallback?.setFlag(viewModel.context.getString(R.string.app_failure), true)
    }

    override fun onStateSignout() {
        // Logs out and then throws, so this never returns normally.
        viewModel.authSettings.logout()
        throw NullPointerException()
    }
}
