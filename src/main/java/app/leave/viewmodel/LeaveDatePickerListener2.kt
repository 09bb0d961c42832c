/*
 * Reacts to the user picking an end date by writing the date, its display label and the calendar
 * into the owning LeaveRequestViewModel. It then compares the end date with the already chosen
 * start date and adjusts the half-day and start fields. Every branch ends by calling submitDraft.
 */
package app.leave.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateHelper
import com.obladex.hcmv3.R
import java.util.Date

class LeaveDatePickerListener2(
    private val owner: LeaveRequestViewModel
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        owner.run {
            // DatePicker months are zero-based, so day 5, month 2, year Y becomes "5/3/Y". This
            // string must match getDayMonthYearFormat for the parse below.
            val dateString = "" + dayOfMonth + "/" + (month + 1) + "/" + year
            endDate = dateString
            val date = DateHelper.getDayMonthYearFormat().parse(dateString) as Date
            dateRange = DateHelper.getMonthAbbrevFormat().format(date)+" "+
                    DateHelper.getDayFormat().format(date)
            endCalendar.time  = date
            formState.dateRange = dateRange
            // Precondition: startDate must already be set, or !! throws before any branch runs.
            val parsedStartDate = DateHelper.getDayMonthYearFormat().parse(startDate!!) as Date

           // If the end falls after the start, the range spans several days and half-day is
           // offered.
           if(parsedStartDate<date){
               formState.halfDay = true
           }else if(parsedStartDate>date){
               this.startDate = dateString
               startCalendar.time  = date
               formState.leaveTypeName = dateRange
               formState.halfDay = false
               formState.fromDateText  = context.resources.getString(R.string.str_select_date)
               isSubmitting = false
               isHalfDayEnd = false
           }else{
               formState.halfDay = false
               formState.fromDateText = context.resources.getString(R.string.str_select_date)
               isSubmitting = false
               isHalfDayEnd = false
           }
            submitDraft(true,false)

        }

    }

}
