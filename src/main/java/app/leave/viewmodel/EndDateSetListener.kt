/*
 * Handles a date chosen in a picker by making that single date both the start and the end of the
 * request on the owning LeaveRequestViewModel. It moves every date calendar to that date and
 * writes display text into formState, then clears the hours, half-day flags, reason and approval
 * state. When formState is null the UI writes are skipped, but the owner fields are still changed.
 * submitDraft runs last, so it sees the new date and the cleared values.
 */
package app.leave.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateHelper
import app.util.displayFormat
import app.util.getdayMonthYearFormat
import app.util.getdayFormat
import app.util.getmonthAbbrevFormat
import java.util.Date

class EndDateSetListener(private val owner: LeaveRequestViewModel) :DatePickerDialog.OnDateSetListener{

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {


        // DatePicker months are zero-based, hence month + 1: day 5 of month index 0 becomes "5/1/"
        // followed by the year.
        owner.startDate= "$dayOfMonth/${month + 1}/$year"

        owner.endDate= "$dayOfMonth/${month + 1}/$year"


        // Relies on getdayMonthYearFormat reading back the day/month/year string built above; this
        // one parsed Date then feeds every calendar below.
        var editedDate= DateHelper.getdayMonthYearFormat().parse(owner.startDate!!) as Date
        owner.selectedTime=  "$dayOfMonth/${month + 1}/$year"


        owner.hourlyStartCalendar.time=editedDate
        owner.hourlyEndCalendar.time=editedDate
        owner.dayCalendar.time=editedDate



            // dateFormatter must already be set on dateFormatAdapter, or this !! throws before any
            // later field is reset.
            val endDate = owner.dateFormatAdapter.dateFormatter!!.displayFormat().format(owner.hourlyStartCalendar.time)
            owner.formState?.apply {
                this.dateText=endDate
            }
            // dateText has no notifying setter in LeaveFormBinding, so its change is announced
            // explicitly here.
            owner.formState?.notifyPropertyChanged(182)

        owner.pendingLabel=owner.selectedTime





        owner.totalHours=   DateHelper.getmonthAbbrevFormat().format(editedDate) +" "+DateHelper.getdayFormat().format(editedDate)

        owner.startCalendar.time=editedDate
        owner.formState?.apply {
            this.leaveTypeName=owner.totalHours
        }


        owner.endCalendar.time=editedDate
        owner.formState?.apply {
            this.dateRange=owner.totalHours
        }

        owner.formState?.apply {
            this.reason= owner.context.resources.getString(R.string.empty)
        }
        owner.formState?.apply {
            this.fromDateText= owner.context.resources.getString(R.string.empty)
        }

        owner.formState?.apply {
            this.halfDay=false
            this.isFullDay=false

        }
        owner.isHalfDayStart=false
        owner.isHalfDayEnd=false
        owner.pendingFlag=false

        owner.formState?.apply {
            // clockFormatter must also be non-null; both times are reset to the formatter's
            // rendering of midnight.
            this.startTime=owner.dateFormatAdapter.clockFormatter!!.toAmPm("00:00")
            this.endTime=owner.dateFormatAdapter.clockFormatter!!.toAmPm("00:00")
            this.durationLabel=""
        }
        owner.noOfHours=0.0
        owner.hourString="00:00"
        owner.formState?.apply {
            this.durationTime="00:00"
        }

        owner.formState?.apply {

            this.isApproved=false
        }

        owner.submitDraft(true,true)
    }
}
