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
 * Loads one attendance record, chosen by detailId, into the view model's form, calendars and
 * editable state.
 */
class TimeDetailCallback(
    private val viewModel:TimeChangeViewModel,
    private val detailId : String

):StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw KotlinNullPointerException()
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
        // Runs on the main dispatcher, so the form and calendars are changed from the UI thread.
        // Only the four caught exception types are handled, and any other leaves the coroutine
        // uncaught.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val apiResponse = viewModel.repository.getTimeDetailData(detailId) as DefultObjectResponse

                val data = JSONObject(apiResponse.data.toString())
                val jsonObject = data.getJSONObject("attendance")
                val form = viewModel.form

                form.inTime = viewModel.formatValue(jsonObject.getString("inTime"))
                form.notifyChanged(171)
                // Each hour-minute string goes into the calendar of the next field in order:
                // inTime into the new-out calendar, outTime into new-in2, inTime2 into new-out2,
                // and outTime2 into the temp calendar.
                viewModel.newOutCalendar
                    .time = DateHelper.getHourMinuteFormat().parse(jsonObject.getString("inTimeString"))

                form.outTime = viewModel.formatValue(jsonObject.getString("outTime"))
                form.notifyChanged(173)
                viewModel.newIn2Calendar
                    .time = DateHelper.getHourMinuteFormat().parse(jsonObject.getString("outTimeString"))

                form.inTime2 = viewModel.formatValue(jsonObject.getString("inTime2"))
                form.notifyChanged(390)
                viewModel.newOut2Calendar
                    .time = DateHelper.getHourMinuteFormat().parse(jsonObject.getString("inTime2String"))

                form.outTime2 = viewModel.formatValue(jsonObject.getString("outTime2"))
                form.notifyChanged(392)
                viewModel.tempCalendar
                    .time = DateHelper.getHourMinuteFormat().parse(jsonObject.getString("outTime2String"))

                // "1901-01-01T00:00:00" stands for an unset time
                if (jsonObject.getString("inTime") != "1901-01-01T00:00:00") {
                    form.inTimeText =
                        viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(jsonObject.getString("inTime"))
                    form.notifyChanged(169)

                    val sdf =
                        viewModel.dateFormatAdapter.dateFormatter.getDateFormat()
                    val date = sdf.parse(
                        viewModel.dateFormatAdapter.dateFormatter
                            .formatIsoToUk(jsonObject.getString("inTime"))!!
                    )
                    // Old calendars are set only for times that are present. When a time is unset,
                    // its calendar keeps whatever it held before.
                    viewModel.oldInCalendar.time = date
                } else {
                    // Only inTime falls back to the form's own default text. The other three use
                    // the formatter's getPlaceholder().
                    form.inTimeText = form.defaultInTimeText
                    form.notifyChanged(169)
                }

                if (jsonObject.getString("outTime") != "1901-01-01T00:00:00") {
                    form.outTimeText =
                        viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(jsonObject.getString("outTime"))
                    form.notifyChanged(172)
                    val sdf =
                        viewModel.dateFormatAdapter.dateFormatter.getDateFormat()
                    val date = sdf.parse(
                        viewModel.dateFormatAdapter.dateFormatter
                            .formatIsoToUk(jsonObject.getString("outTime"))!!
                    )
                    viewModel.oldOutCalendar.time = date
                } else {
                    form.outTimeText = viewModel.dateFormatAdapter.dateFormatter.getPlaceholder()
                    form.notifyChanged(172)
                }
                if (jsonObject.getString("inTime2") != "1901-01-01T00:00:00") {
                    form.inTime2Text =
                        viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(jsonObject.getString("inTime2"))
                    val sdf =
                        viewModel.dateFormatAdapter.dateFormatter.getDateFormat()
                    val date = sdf.parse(
                        viewModel.dateFormatAdapter.dateFormatter
                            .formatIsoToUk(jsonObject.getString("inTime2"))!!
                    )
                    viewModel.oldIn2Calendar.time = date

                } else {
                    form.inTime2Text = viewModel.dateFormatAdapter.dateFormatter.getPlaceholder()
                }

                if (jsonObject.getString("outTime2") != "1901-01-01T00:00:00") {
                    form.outTime2Text =
                        viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(jsonObject.getString("outTime2"))

                    val sdf =
                        viewModel.dateFormatAdapter.dateFormatter.getDateFormat()
                    val date = sdf.parse(
                        viewModel.dateFormatAdapter.dateFormatter
                            .formatIsoToUk(jsonObject.getString("outTime2"))!!
                    )
                    viewModel.oldOut2Calendar.time = date

                } else {
                    form.outTime2Text = viewModel.dateFormatAdapter.dateFormatter.getPlaceholder()
                }

                // Editable only when at least one second-pair time is set and isSecondTimeLogEnabled() is
                // true. When both are unset the result is false, whatever the flag says.
                if (jsonObject.getString("inTime2") == "1901-01-01T00:00:00" && jsonObject.getString(
                        "outTime2"
                    ) == "1901-01-01T00:00:00"
                ) {
                    form.valid = false
                    form.notifyChanged(58)
                    viewModel.setEditable(false)
                } else {
                    if (!viewModel.authDataHandler.isSecondTimeLogEnabled()) {
                        form.valid = false
                        form.notifyChanged(58)
                        viewModel.setEditable(false)
                    } else {
                        form.valid = true
                        form.notifyChanged(58)
                        viewModel.setEditable(true)
                    }
                }
                // An empty map is passed, so the selector receives no remarks after a successful
                // load.
                val remarks = linkedMapOf<String, Any>()
                viewModel.actionCallback?.updateItems(remarks)
            } catch (e: DataReadException) {
                // Every handled failure sets the selector's flag to false with an empty message,
                // unlike onStateFailure, which passes a message and true.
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
