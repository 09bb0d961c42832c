/*
 * Requests the leave day count for the form's leave type, reason, start and end dates and half-day
 * flags from the view model's repository, then writes the JSON reply back into the view model and
 * its form state. The reply supplies the leave day list, a midnight flag, the day count, an end
 * date and per-day shift details, which refill the hourly and selected interval lists. When the
 * remarks text contains "MAT", the end date, its display text and the calendars follow the
 * returned end date, unless the request is hourly and recalculateEndDate is false. On success the
 * code updates hourly visibility, may trigger a recalculation and passes a "getdays" marker to the
 * progress view; any of the four caught failures instead clears the progress flag and stops.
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

/**
 * Reads from and writes to the given view model; recalculateEndDate matters only for hourly
 * requests whose remarks contain "MAT".
 */
class CalculateLeaveDaysLambda(
    private val viewModel: LeaveRequestViewModel,
    private val recalculateEndDate: Boolean
) {

    suspend operator fun invoke() {
        try {
            // Dates are held as day-month-year text and go through dayMonthYearToMonthDayYear
            // before the call; the reply is cast to DefultObjectResponse so its data can be parsed
            // as JSON below.
            val defaultObjectRespone = viewModel!!.getRepository().calculateLeaveDays(
                viewModel!!.getSelectedLeaveTypeCode(),
                viewModel!!.getSelectedReasonCode(),
                DateHelper.dayMonthYearToMonthDayYear(viewModel!!.getStartDate())!!,
                DateHelper.dayMonthYearToMonthDayYear(viewModel!!.getEndDate())!!,
                viewModel!!.isHalfDayStart(), viewModel!!.isHalfDayEnd(), viewModel!!.isPendingFlag()) as DefultObjectResponse

            val data = JSONObject(defaultObjectRespone.getData().toString())
            viewModel!!.setLeaveDayValues(data.getString("leaveDayList"))
            viewModel!!.setHourlyMidnight(data.getBoolean("isStartDayMidnight"))

            val model = viewModel!!.getFormState()
            // noOfDays is kept as text; CalculateLeaveHoursLambda later parses it to decide
            // whether to keep the returned hours or force them to zero.
            model.noOfDays = data.getString("noOfDays")
            model.notifyChange(239)
            // The returned endDate is stored as the hourly date and read back in the MAT branch as
            // the new end date.
            viewModel!!.setHourlyDate(data.getString("endDate"))
            val hourlyLeaveDayDetails = data.getJSONArray("hourlyLeaveDayDetail")
            try {
                // Both lists are cleared first, so each call replaces the intervals rather than
                // appending; afterwards they hold the same objects in reply order, and an empty
                // hourlyLeaveDayDetail array leaves both empty.
                viewModel!!.hourlyIntervals.clear()
                viewModel!!.selectedIntervals.clear()
                val numObjects = hourlyLeaveDayDetails.length()
                for (i in 0 until numObjects) {
                    val leaveDayObject = hourlyLeaveDayDetails.getJSONObject(i)
                    val hourlyLeaveDay = HourlyLeaveDay(
                        leaveDayObject.getString("leaveDate"),
                        leaveDayObject.getString("shiftStartTime"),
                        leaveDayObject.getString("shiftEndTime"),
                        leaveDayObject.getDouble("shiftHourCount"),
                        leaveDayObject.getBoolean("isMidnightShift")
                    )

                    viewModel!!.hourlyIntervals.add(hourlyLeaveDay)
                    viewModel!!.selectedIntervals.add(hourlyLeaveDay)
                }
                viewModel!!.setHalfDayFlag(data.getBoolean("flexiShiftIncluded"))
                // MAT leave: the end date follows the calculated end date from the response
                if (viewModel!!.getRemarksText().contains("MAT")) {
                    if (viewModel!!.isHourly()) {
                        // For hourly requests the end date moves only when the caller asked for
                        // it; otherwise the MAT branch changes nothing.
                        if (recalculateEndDate) {
                            val endDateText: String
                            // A hourly date that is empty or the literal text "null" counts as
                            // absent, and the start date becomes the end date, giving a one-day
                            // range.
                            if (viewModel!!.getHourlyDate() != "null" && viewModel!!.getHourlyDate() != "") {
                                // The hourly date arrives month-first and is turned day-first so
                                // that it parses with the day-month-year format below.
                                endDateText = DateHelper.convertMonthFirstToDayFirst(
                                    viewModel!!.getHourlyDate()
                                )
                            } else {
                                endDateText = viewModel!!.getStartDate()
                            }
                            viewModel!!.setEndDate(endDateText)
                            val endDate = DateHelper.getDayMonthYearFormat().parse(endDateText)
                            // The display text is the month abbreviation, a space and the day,
                            // built from the same parsed end date that is written to the end
                            // calendar.
                            viewModel!!.setDateDisplay(
                                DateHelper.getMonthAbbrevFormat().format(
                                    endDate
                                ) + " " + DateHelper.getDayFormat().format(
                                    endDate
                                )
                            )
                            viewModel!!.getEndCalendar().setTime(endDate)
                            viewModel!!.getFormState().setDateRange(viewModel!!.getDateDisplay())
                            val startCalendar = viewModel!!.getStartCalendar()
                            val format = DateHelper.getDayMonthYearFormat()
                            val startDate = format.parse(viewModel!!.getStartDate())
                            // Start before end sets the form's half-day to true. Start after end,
                            // for example start on the 12th and a returned end on the 10th, pulls
                            // the start back to the 10th so the range stays ordered, and resets
                            // half-day, the from-date label, submitting and half-day-end. Equal
                            // dates get the same reset without moving the start.
                            if (startDate.compareTo(endDate) < 0) {
                                viewModel!!.getFormState().setHalfDay(true)
                            } else if (startDate.compareTo(endDate) > 0) {
                                viewModel!!.setStartDate(endDateText)
                                startCalendar.setTime(endDate)
                                viewModel!!.getFormState().setLeaveTypeName(viewModel!!.getDateDisplay())
                                viewModel!!.getFormState().setHalfDay(false)
                                viewModel!!.getFormState().setFromDateText(viewModel!!.getContext().getResources().getString(R.string.date_from))
                                viewModel!!.setSubmitting(false)
                                viewModel!!.setHalfDayEnd(false)
                            } else {
                                viewModel!!.getFormState().setHalfDay(false)
                                viewModel!!.getFormState().setFromDateText(viewModel!!.getContext().getResources().getString(R.string.date_from))
                                viewModel!!.setSubmitting(false)
                                viewModel!!.setHalfDayEnd(false)
                            }
                        }
                    } else {
                        // Non-hourly MAT requests always take the returned end date and use the
                        // same start and end comparison as the hourly branch.
                        val endDateText: String
                        if (viewModel!!.getHourlyDate() != "null" && viewModel!!.getHourlyDate() != "") {
                            endDateText = DateHelper.convertMonthFirstToDayFirst(
                                viewModel!!.getHourlyDate()
                            )
                        } else {
                            endDateText = viewModel!!.getStartDate()
                        }
                        viewModel!!.setEndDate(endDateText)
                        val endDate = DateHelper.getDayMonthYearFormat().parse(endDateText)
                        viewModel!!.setDateDisplay(
                            DateHelper.getMonthAbbrevFormat().format(
                                endDate
                            ) + " " + DateHelper.getDayFormat().format(
                                endDate
                            )
                        )
                        viewModel!!.getEndCalendar().setTime(endDate)
                        viewModel!!.getFormState().setDateRange(viewModel!!.getDateDisplay())
                        val startCalendar = viewModel!!.getStartCalendar()
                        val format = DateHelper.getDayMonthYearFormat()
                        val startDate = format.parse(viewModel!!.getStartDate())
                        if (startDate.compareTo(endDate) < 0) {
                            viewModel!!.getFormState().setHalfDay(true)
                        } else if (startDate.compareTo(endDate) > 0) {
                            viewModel!!.setStartDate(endDateText)
                            startCalendar.setTime(endDate)
                            viewModel!!.getFormState().setLeaveTypeName(viewModel!!.getDateDisplay())
                            viewModel!!.getFormState().setHalfDay(false)
                            viewModel!!.getFormState().setFromDateText(viewModel!!.getContext().getResources().getString(R.string.date_from))
                            viewModel!!.setSubmitting(false)
                            viewModel!!.setHalfDayEnd(false)
                        } else {
                            viewModel!!.getFormState().setHalfDay(false)
                            viewModel!!.getFormState().setFromDateText(viewModel!!.getContext().getResources().getString(R.string.date_from))
                            viewModel!!.setSubmitting(false)
                            viewModel!!.setHalfDayEnd(false)
                        }
                    }
                }
            } catch (e: DataReadException) {
                viewModel!!.getProgressView()?.setFlag("", false)
                return
            } catch (e: ResponseException) {
                viewModel!!.getProgressView()?.setFlag("", false)
                return
            } catch (e: ContentException) {
                viewModel!!.getProgressView()?.setFlag("", false)
                return
            } catch (e: DataWriteException) {
                viewModel!!.getProgressView()?.setFlag("", false)
                return
            }

            // Hourly fields are visible only when the leave day is eligible and the request is
            // hourly.
            viewModel!!.getFormState().setHourlyVisible(viewModel!!.isLeaveDayEligible() && viewModel!!.isHourly())
            // For the AUS country, when isSingleDay is false, a further recalculation is started
            // from the view model.
            if (viewModel!!.getAuthData().getCountry().equals("AUS") && !viewModel!!.isSingleDay()) {
                viewModel!!.triggerRecalculation()
            }

            // The one-entry map with api "getdays" reaches updateItems only on success; failure
            // paths call setFlag with empty text and false instead.
            val map = LinkedHashMap<String, String>()
            map.put("api", "getdays")
            viewModel!!.getProgressView()?.updateItems(map)
        } catch (e: DataReadException) {
            viewModel!!.getProgressView()?.setFlag("", false)
        } catch (e: ResponseException) {
            viewModel!!.getProgressView()?.setFlag("", false)
        } catch (e: ContentException) {
            viewModel!!.getProgressView()?.setFlag("", false)
        } catch (e: DataWriteException) {
            viewModel!!.getProgressView()?.setFlag("", false)
        }
    }
}
