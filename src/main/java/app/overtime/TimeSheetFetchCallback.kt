/*
 * Handles the session-state result for a timesheet request covering one year and month. On success
 * it fetches that month's items on the main dispatcher and parses the JSON array into
 * TimeSheetEntry rows in the view model's timeSheetItems list. It then hands that list to
 * timeSheetStore, sets uiState.enabled from whether any rows came back, and reports the
 * "getTimeSheetItems" api key. Sign-out logs the user out and throws, while failure shows the
 * unexpected-error message.
 */
package app.overtime

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class TimeSheetFetchCallback(
    private val viewModel: TimeSheetViewModel,
    private val year: Int,
    private val month: Int
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.callback?.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)
    }

    override fun onStateSuccess() {
        viewModel.callback?.refresh()
        // This scope is not tied to the view model's lifecycle, so a fetch that finishes after the
        // screen closes still writes into the view model.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getTimeSheetItems(year, month)
                // The view model's own list is cleared and refilled in place, so after the store
                // assignment below, timeSheetItems and the adapter's items are the same instance.
                val currentList = viewModel.timeSheetItems
                currentList.clear()
                // map data into items
                val mainJsonArray = JSONArray(response.data.toString())
                var type = 1
                for (index in 0 until mainJsonArray.length()) {
                    // Every field is read with a getX accessor, so a missing key or wrong type
                    // throws JSONException. That stops the loop and leaves timeSheetItems holding
                    // only the rows parsed before it.
                    val currentIndex = mainJsonArray.getJSONObject(index)
                    val attendanceCode = currentIndex.getInt("attendanceCode")
                    val shiftCode = currentIndex.getInt("shiftCode")
                    val shiftName = currentIndex.getString("shiftName")
                    val fi = currentIndex.getJSONObject("fitstInOut")
                    val firstInAttDate = fi.getString("inDate")
                    val firstInTime = fi.getString("inTime")
                    val firstInDisplay = fi.getString("inLocation")
                    val firstOutAttDate = fi.getString("outDate")
                    val firstOutTime = fi.getString("outTime")
                    val firstOutDisplay = fi.getString("outLocation")
                    val isNightShift = fi.getBoolean("isNightShit")
                    val si = currentIndex.getJSONObject("secondInOut")
                    val secondInAttDate = si.getString("inDate")
                    val secondInTime = si.getString("inTime")
                    val secondInDisplay = si.getString("inLocation")
                    val secondOutAttDate = si.getString("outDate")
                    val secondOutTime = si.getString("outTime")
                    val secondOutDisplay = si.getString("outLocation")
                    val isNightShift2 = si.getBoolean("isNightShit")
                    val colorCodes = currentIndex.getJSONArray("colorCodes")
                    val isLeave = currentIndex.getBoolean("isLeave")
                    val isShortLeave = currentIndex.getBoolean("isShortLeave")
                    val leaveTypeName = currentIndex.getJSONArray("leaveTypeName")
                    val shiftItems = currentIndex.getJSONObject("leaveDay")
                    val isHourly = shiftItems.getBoolean("isHourly")
                    val fullDay = shiftItems.getBoolean("fullDay")
                    val firstHalf = shiftItems.getBoolean("firstHalf")
                    val secondHalf = shiftItems.getBoolean("secondHalf")
                    val isHourlyMidnight = shiftItems.getBoolean("isHourlyMidnight")
                    // two-line row when either in-location is present
                    if (firstInDisplay != String() || secondInDisplay != String()) {
                        // For example, a first in-location of "Gate A" with an empty second one
                        // still yields 2, and only two empty strings give 1.
                        type = 2
                    } else {
                        type = 1
                    }
                    // The night-shift flag comes only from the first pair, while colorCodes and
                    // leaveTypeName are stored as their JSON text, such as ["a","b"].
                    currentList.add(
                        TimeSheetEntry(
                            type, shiftName,
                            firstInAttDate, firstInTime, firstInDisplay, firstOutAttDate,
                            firstOutTime, firstOutDisplay, secondInAttDate,
                            secondInTime, secondInDisplay, secondOutAttDate,
                            secondOutTime, secondOutDisplay, isNightShift,
                            colorCodes.toString(), isLeave, isShortLeave,
                            leaveTypeName.toString(), isHourly, fullDay, firstHalf, secondHalf
                        )
                    )
                }
                viewModel.timeSheetStore.items = currentList
                viewModel.timeSheetStore.context = viewModel.context
                viewModel.timeSheetStore.notifyDataSetChanged()
                // enabled is true only for an empty result: zero rows give true, and three rows
                // give false.
                viewModel.uiState.enabled = currentList.size <= 0
                viewModel.uiState.notifyPropertyChanged(315)
                val stringMap = linkedMapOf("api" to "getTimeSheetItems")
                viewModel.callback?.updateItems(stringMap)
            } catch (e: DataReadException) {
                viewModel.callback?.setFlag(String(), false)
            } catch (e: ResponseException) {
                viewModel.callback?.setFlag(String(), false)
            } catch (e: ContentException) {
                viewModel.callback?.setFlag(String(), false)
            } catch (e: DataWriteException) {
                // Unlike the other three failures, a write failure also empties the list and the
                // store and sets enabled to true, matching what an empty successful fetch leaves
                // behind.
                viewModel.timeSheetItems.clear()
                viewModel.timeSheetStore.items = viewModel.timeSheetItems
                viewModel.timeSheetStore.context = viewModel.context
                viewModel.timeSheetStore.notifyDataSetChanged()
                viewModel.uiState.enabled = true
                viewModel.uiState.notifyPropertyChanged(315)
                viewModel.callback?.setFlag(String(), false)
            }
        }
    }
}
