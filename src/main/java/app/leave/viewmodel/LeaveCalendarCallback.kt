package app.leave.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * A custom StateCallback class for handling the result of the fetch leave list API call.
 *
 * This class implements the [StateCallback] interface and is used to handle the success and failure states
 * for the fetch leave list API call. It is also responsible for updating the UI with the response data.
 *
 * @param viewModel The [LeaveCalendarListViewModel] instance that is used to update the UI.
 */
class LeaveCalendarCallback(private val viewModel: LeaveCalendarListViewModel) : StateCallback {

    /**
     * Called when the API call signs out of the app.
     *
     * This function signs out of the app.
     */
    override fun onStateSignout() {
        viewModel.authSettings.signOut()
    }

    /**
     * Called when the API call fails with an error.
     *
     * This function sets the status view to display the error message.
     */
    override fun onStateFailure() {
        viewModel.view?.setFlag(
            viewModel.context.getString(R.string.error_oops_something_went_wrong),
            isErrorOrLoading = true
        )
    }

    /**
     * Called when the API call succeeds.
     *
     * This function launches a coroutine to fetch the leave list data and update the UI with the response data.
     */
    override fun onStateSuccess() {

        // The view refreshes at once, before the fetch below starts.
        viewModel.view?.refresh()
        // The main dispatcher keeps changes to leaveList and the adapter on the UI thread after
        // the repository call resumes.
        CoroutineScope(Dispatchers.Main).launch {
            fetchLeaveListRecords()
        }
    }

    /**
     * Fetches the leave list data from the repository and updates the UI with the response data.
     */
    private suspend fun fetchLeaveListRecords() {

        try {
            // year and month must be set first: a null throws NullPointerException, and
            // non-numeric text throws NumberFormatException. Neither is caught below. The month is
            // sent one higher, so a stored "4" is sent as 5. A response that is not a
            // DefultArrayResponse throws ClassCastException.
            val response = viewModel.repository.getLeaveListRecords(
                viewModel.year!!.toInt(),
                viewModel.month!!.toInt() + 1,
                viewModel.activeOnly,
                viewModel.searchText
            ) as DefultArrayResponse

            val leaveData = response.data.toString()
            // data must be JSON array text. JSONException is not among the caught types.
            val json = JSONArray(leaveData)
            // The list is cleared only after the array parses, so malformed data keeps the old
            // rows. A row that fails below leaves a partial list.
            viewModel.leaveList.clear()

            for (i in 0 until json.length()) {
                val jsonObject = json.getJSONObject(i)
                // Every key read here is required, because getInt, getString, getDouble and
                // getBoolean throw when a key is missing.
                val employeeCode: Int = jsonObject.getInt("employeeCode")
                val displayName: String = jsonObject.getString("displayName2")
                val leaveTypeName = jsonObject.getString("leaveTypeName")
                val leaveEntryNoOfDays = jsonObject.getDouble("leaveEntryNoOfDays")
                val leaveDetailsNoOfDays = jsonObject.getDouble("leaveDetailsNoOfDays")
                val leaveEntryStartDate = jsonObject.getString("leaveEntryStartDate")
                val leaveEntryEndDate = jsonObject.getString("leaveEntryEndDate")
                val imagePath = jsonObject.getString("imagePath")
                val leaveTypeCode: Int = jsonObject.getInt("leaveTypeCode")
                val leaveDetailLeaveDate = jsonObject.getString("leaveDetailLeaveDate")
                val leaveEntryStartDateSession =
                    jsonObject.getString("leaveEntryStartDateSession")
                val leaveEntryIsHourly = jsonObject.getBoolean("leaveEntryIsHourly")
                val leaveEntryFromTime = jsonObject.getString("leaveEntryFromTime")
                val leaveEntryToTime = jsonObject.getString("leaveEntryToTime")
                val leaveEntryHourString = jsonObject.getString("leaveEntryHourString")
                val leaveEntryHourlyFromDate = jsonObject.getString("leaveEntryHourlyFromDate")
                val leaveEntryHourlyToDate = jsonObject.getString("leaveEntryHourlyToDate")

                // Arguments are positional and must follow the CalenderLeaveModel constructor
                // order.
                val leaveModel = CalenderLeaveModel(
                    displayName,
                    leaveTypeName,
                    leaveEntryNoOfDays,
                    leaveDetailsNoOfDays,
                    leaveEntryStartDate,
                    leaveEntryEndDate,
                    imagePath,
                    leaveDetailLeaveDate,
                    leaveEntryStartDateSession,
                    leaveEntryIsHourly,
                    leaveEntryFromTime,
                    leaveEntryToTime,
                    leaveEntryHourString,
                    leaveEntryHourlyFromDate,
                    leaveEntryHourlyToDate
                )

                viewModel.leaveList.add(leaveModel)

            }

            // adapter must be set before a success arrives, or this throws.
            viewModel.adapter!!.apply {
                items = viewModel.leaveList
                context = viewModel.context
                notifyDataSetChanged()
            }

            // empty has no notifying setter, so the binding update is raised by hand.
            viewModel.loadingState.empty = viewModel.leaveList.size <= 0
            viewModel.loadingState.notifyPropertyChanged(BR.empty)

            val query = mapOf<String, String>(
                "api" to "fetchLeaveListRecords",
                "data" to response.data.toString(),
            )

            viewModel.view?.updateItems(query)

        } catch (dataReadException: DataReadException) {
            // Read and write failures mark the list empty. Response and content failures leave the
            // empty flag as it was.
            viewModel.loadingState.empty = true
            viewModel.loadingState.notifyPropertyChanged(BR.empty)
            viewModel.view?.setFlag("", isErrorOrLoading = false)
        } catch (responseException: ResponseException) {
            viewModel.view?.setFlag("", isErrorOrLoading = false)
        } catch (contentException: ContentException) {
            viewModel.view?.setFlag("", isErrorOrLoading = false)
        } catch (dataWriteException: DataWriteException) {
            viewModel.loadingState.empty = true
            viewModel.loadingState.notifyPropertyChanged(BR.empty)
            viewModel.view?.setFlag("", isErrorOrLoading = false)
        }
 }
}
