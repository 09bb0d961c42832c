/*
 * Loads one month of team attendance for TeamAttendanceViewModel once the session step calls back.
 * populateCalendar creates it with the month's first day as formatted text and passes it to
 * authSettings.refreshAccessToken. onStateSuccess then launches a coroutine on the main
 * dispatcher. That coroutine fetches through the view model's repository, rebuilds
 * attendanceItems, hands them to attendanceAdapter and sets calendarState.noData. Failures reach
 * the screen through the view model's listener, and every piece of state written here belongs to
 * that view model.
 */
package app.team.ui

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AttendanceCallback(
    val viewModel: TeamAttendanceViewModel,
    val month: String
) :
    StateCallback {
    override fun onStateSuccess() {
        val task: suspend () -> Unit = {
            try {
                val response: DefultArrayResponse = viewModel.repository.fetchAttendance(month)

                val jsonArray: JSONArray = JSONArray(response.data.toString())
                // Cleared before parsing so one month's rows never mix with the previous month's;
                // if parsing then throws, the list holds only the rows read so far.
                viewModel.attendanceItems.clear()
                val length: Int = jsonArray.length()
                var i: Int = 0
                while (i < length) {

                    val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                    // Every row must carry a leaveDay object and all keys read below, even rows
                    // that are not leave days; a missing key makes getJSONObject, getString or
                    // getBoolean throw JSONException.
                    val leaveDayObj: JSONObject = jsonObject.getJSONObject("leaveDay")

                    val displayName: String = jsonObject.getString("displayName2")
                    val imagePath: String = jsonObject.getString("imagePath")
                    val designationName: String = jsonObject.getString("designationName")

                    val inTime: String = jsonObject.getString("inTime")
                    val outTime: String = jsonObject.getString("outTime")
                    val inAddress: String = jsonObject.getString("inAddress")
                    val outAddress: String = jsonObject.getString("outAddress")
                    val inDeviceType: String = jsonObject.getString("inDeviceType")
                    val outDeviceType: String = jsonObject.getString("outDeviceType")
                    val inTime2: String = jsonObject.getString("inTime2")
                    val outTime2: String = jsonObject.getString("outTime2")
                    val inAddress2: String = jsonObject.getString("in2Address")
                    val outAddress2: String = jsonObject.getString("out2Address")

                    val isLeave: Boolean = jsonObject.getBoolean("isLeave")
                    val leaveTypeName: String = jsonObject.getString("leaveTypeName")

                    val hourly: Boolean = leaveDayObj.getBoolean("isHourly")
                    val fullDay: Boolean = leaveDayObj.getBoolean("fullDay")
                    val firstHalf: Boolean = leaveDayObj.getBoolean("firstHalf")
                    val secondHalf: Boolean = leaveDayObj.getBoolean("secondHalf")
                    val isHourlyMidnight: Boolean = leaveDayObj.getBoolean("isHourlyMidnight")
                    viewModel.attendanceItems.add(
                        ApproverItem(
                            displayName,
                            imagePath,
                            designationName,
                            inTime,
                            outTime,
                            inAddress,
                            outAddress,
                            inDeviceType,
                            outDeviceType,
                            inTime2,
                            outTime2,
                            inAddress2,
                            outAddress2,
                            isLeave,
                            leaveTypeName,
                            hourly,
                            fullDay,
                            firstHalf,
                            secondHalf
                        )
                    )

                    // The adapter is handed the whole list after each row, so an array of three
                    // rows updates it three times and it ends with all three.
                    viewModel.attendanceAdapter.updateData(
                        viewModel.context!!,
                        viewModel.attendanceItems
                    )
                    i++
                }

                // An empty array leaves the list empty and makes noData true; one or more rows
                // make it false.
                viewModel.calendarState.noData = viewModel.attendanceItems.size <= 0
                viewModel.calendarState.notifyPropertyChanged(315)
            } catch (e: DataReadException) {
                viewModel.attendanceItems.clear()
                viewModel.attendanceAdapter.updateData(
                    viewModel.context!!,
                    viewModel.attendanceItems
                )
                viewModel.calendarState.noData = true
                viewModel.calendarState.notifyPropertyChanged(315)
                if (viewModel.listener != null) viewModel.listener!!.setFlag("", false)
            } catch (e: ResponseException) {
                if (viewModel.listener != null) viewModel.listener!!.setFlag("", false)
            } catch (e: ContentException) {
                if (viewModel.listener != null) viewModel.listener!!.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.attendanceItems.clear()
                viewModel.attendanceAdapter.updateData(
                    viewModel.context!!,
                    viewModel.attendanceItems
                )
                viewModel.calendarState.noData = true
                viewModel.calendarState.notifyPropertyChanged(315)
                if (viewModel.listener != null) viewModel.listener!!.setFlag("", false)
            }
        }
        // A new scope is made on each call, so the coroutine is not tied to the view model's
        // lifecycle, and its UI updates run on the main thread.
        CoroutineScope(Dispatchers.Main).launch { task() }
    }

    /**
     * Reports the failure with the app's error string and true, unlike the exception paths above,
     * which send an empty message and false.
     */
    override fun onStateFailure() {
        if (viewModel.listener != null) viewModel.listener!!.setFlag(viewModel.context!!.getString(
            R.string.error), true)
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }
}
