/*
 * Loads one attendance detail record by detailId once the session check reports success, and
 * copies its times into the view model's form and calendars. The StateCallback delivers one of
 * three outcomes: signout logs out, failure shows a not-found message, and success launches a
 * main-thread coroutine that fetches, parses and binds the record. Each time field gets a display
 * value from formatValue and a time of day parsed into a calendar. Each date that is set is also
 * formatted with formatIsoToUk and parsed back into an old*Calendar. The second pair of times then
 * decides the switch state and editability.
 */
package app.overtime

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Every piece of state it reads or writes is reached through the view model. Nothing is cached
 * here, so each success call fetches the record again.
 */
class TimeDetailCallback(
    private val viewModel:TimeChangeViewModel,
    private val detailId : String

):StateCallback {

    /**
     * Ends the session through the view model's AuthSessionManager and leaves the form untouched.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    /**
     * Shows attendance_info_not_found with the flag true. Nothing happens when actionCallback is
     * null.
     */
    override fun onStateFailure() {
        viewModel.actionCallback?.apply {
            val errorMessage =
                viewModel.context.getString(R.string.attendance_info_not_found)

            setFlag(
                errorMessage,
                true
            )
        }
    }

    override fun onStateSuccess() {
        // The new scope runs on Dispatchers.Main, so form writes, notifyPropertyChanged and
        // callback calls happen on the main thread. The scope is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The response must be a DefultObjectResponse. Its data is turned into a string
                // and parsed again so that the nested "attendance" object can be read.
                val apiResponse = viewModel.repository.getTimeDetailData(detailId) as DefultObjectResponse

                val data = JSONObject(apiResponse.data.toString())
                val jsonObject = data.getJSONObject("attendance")
                val form = viewModel.form

                // Each of the four blocks below writes a display value, notifies the binding with
                // a property id, then parses the matching "...String" field with the hour-minute
                // format into a view model calendar: inTimeString into newOutCalendar,
                // outTimeString into newIn2Calendar, inTime2String into newOut2Calendar and
                // outTime2String into tempCalendar.
                form.startTime = viewModel.formatValue(jsonObject.getString("inTime"))
                form.notifyPropertyChanged(171)
                viewModel.newOutCalendar
                    .time = DateHelper.getHourMinuteFormat().parse(jsonObject.getString("inTimeString"))

                form.endTime = viewModel.formatValue(jsonObject.getString("outTime"))
                form.notifyPropertyChanged(173)
                viewModel.newIn2Calendar
                    .time = DateHelper.getHourMinuteFormat().parse(jsonObject.getString("outTimeString"))

                form.secondStartTime = viewModel.formatValue(jsonObject.getString("inTime2"))
                form.notifyPropertyChanged(390)
                viewModel.newOut2Calendar
                    .time = DateHelper.getHourMinuteFormat().parse(jsonObject.getString("inTime2String"))

                form.secondEndTime = viewModel.formatValue(jsonObject.getString("outTime2"))
                form.notifyPropertyChanged(392)
                viewModel.tempCalendar
                    .time = DateHelper.getHourMinuteFormat().parse(jsonObject.getString("outTime2String"))

                // "1901-01-01T00:00:00" stands for an unset time
                if (jsonObject.getString("inTime") != "1901-01-01T00:00:00") {
                    // The shown date is the formatIsoToUk string, and that same string is parsed
                    // with getDateFormat so that oldInCalendar holds the date. Both calls come
                    // from the same formatter, so the round trip parses what was displayed.
                    form.startDate =
                        viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(jsonObject.getString("inTime"))
                    form.notifyPropertyChanged(169)

                    val sdf =
                        viewModel.dateFormatAdapter.dateFormatter.getDateFormat()
                    val date = sdf.parse(
                        viewModel.dateFormatAdapter.dateFormatter
                            .formatIsoToUk(jsonObject.getString("inTime"))!!
                    )
                    viewModel.oldInCalendar.time = date
                } else {
                    // An unset time shows the formatter's getPlaceholder(), as the other three do.
                    form.startDate = viewModel.dateFormatAdapter.dateFormatter.getPlaceholder()
                    form.notifyPropertyChanged(169)
                }

                // Same round trip as above for the first end time, filling oldOutCalendar, or
                // showing the placeholder when the time is unset.
                if (jsonObject.getString("outTime") != "1901-01-01T00:00:00") {
                    form.endDate =
                        viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(jsonObject.getString("outTime"))
                    form.notifyPropertyChanged(172)
                    val sdf =
                        viewModel.dateFormatAdapter.dateFormatter.getDateFormat()
                    val date = sdf.parse(
                        viewModel.dateFormatAdapter.dateFormatter
                            .formatIsoToUk(jsonObject.getString("outTime"))!!
                    )
                    viewModel.oldOutCalendar.time = date
                } else {
                    form.endDate = viewModel.dateFormatAdapter.dateFormatter.getPlaceholder()
                    form.notifyPropertyChanged(172)
                }
                // The second pair follows the same pattern, filling oldIn2Calendar and
                // oldOut2Calendar from formatIsoToUk strings.
                if (jsonObject.getString("inTime2") != "1901-01-01T00:00:00") {
                    form.secondStartDate =
                        viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(jsonObject.getString("inTime2"))
                    val sdf =
                        viewModel.dateFormatAdapter.dateFormatter.getDateFormat()
                    val date = sdf.parse(
                        viewModel.dateFormatAdapter.dateFormatter
                            .formatIsoToUk(jsonObject.getString("inTime2"))!!
                    )
                    viewModel.oldIn2Calendar.time = date

                } else {
                    form.secondStartDate = viewModel.dateFormatAdapter.dateFormatter.getPlaceholder()
                }

                if (jsonObject.getString("outTime2") != "1901-01-01T00:00:00") {
                    form.secondEndDate =
                        viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(jsonObject.getString("outTime2"))

                    val sdf =
                        viewModel.dateFormatAdapter.dateFormatter.getDateFormat()
                    val date = sdf.parse(
                        viewModel.dateFormatAdapter.dateFormatter
                            .formatIsoToUk(jsonObject.getString("outTime2"))!!
                    )
                    viewModel.oldOut2Calendar.time = date

                } else {
                    form.secondEndDate = viewModel.dateFormatAdapter.dateFormatter.getPlaceholder()
                }

                // Editable only when at least one second-pair time is set and isSecondTimeLogEnabled() is
                // true. When both are unset the result is false, whatever the flag says.
                if (jsonObject.getString("inTime2") == "1901-01-01T00:00:00" && jsonObject.getString(
                        "outTime2"
                    ) == "1901-01-01T00:00:00"
                ) {
                    form.switchChecked = false
                    form.notifyPropertyChanged(58)
                    viewModel.setEditable(false)
                } else {
                    // Once a second time exists, the isSecondTimeLogEnabled preference alone
                    // decides the result. In every branch switchChecked equals the value passed to
                    // setEditable, and property 58 is notified.
                    if (!viewModel.authDataHandler.isSecondTimeLogEnabled()) {
                        form.switchChecked = false
                        form.notifyPropertyChanged(58)
                        viewModel.setEditable(false)
                    } else {
                        form.switchChecked = true
                        form.notifyPropertyChanged(58)
                        viewModel.setEditable(true)
                    }
                }
                // On success the callback receives a new, empty LinkedHashMap. The call is skipped
                // when actionCallback is null.
                val remarks = linkedMapOf<String, Any>()
                viewModel.actionCallback?.updateItems(remarks)
            } catch (e: DataReadException) {
                // Any of the four caught exception types sets the flag with an empty message and
                // false, unlike onStateFailure, which sends the not-found text with true. Form
                // fields written before the exception keep their new values.
                viewModel.actionCallback?.setFlag(
                    "",
                    false
                )
            } catch (e: ResponseException) {
                viewModel.actionCallback?.setFlag(
                    "",
                    false
                )
            } catch (e: ContentException) {
                viewModel.actionCallback?.setFlag(
                    "",
                    false
                )
            } catch (e: DataWriteException) {
                viewModel.actionCallback?.setFlag(
                    "",
                    false
                )
            }

        }

    }
}
