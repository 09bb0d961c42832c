/*
 * Applies a picked date by storing it in owner.endDate and endTimeCalendar and showing it in
 * fromDateDisplay. It then compares the picked date with the stored startDate. Only when startDate
 * is later than the picked date are startDate, startTimeCalendar, both display fields and the
 * pending strings moved to it. After any of the three outcomes, the hourly values are zeroed and
 * submitDraft runs.
 */
package app.leave.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateHelper
import app.util.displayFormat
import app.util.getdayMonthYearFormat
import java.util.Date

class StartDateSetListener(private val owner: LeaveRequestViewModel) : DatePickerDialog.OnDateSetListener{
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {


        owner.endDate= "$dayOfMonth/${month + 1}/$year"

        var editedDate= DateHelper.getdayMonthYearFormat().parse(owner.endDate!!) as Date




        owner.endTimeCalendar.time=editedDate
        val endDate = owner.dateFormatAdapter.dateFormatter!!.displayFormat().format(owner.endTimeCalendar.time)

            owner. formState?.apply {
                this.fromDateDisplay =endDate
            }
        // fromDateDisplay has a plain setter, so the change is announced here explicitly.
        owner.formState?.notifyPropertyChanged(18)


        // owner.startDate must already be set; !! throws otherwise.
        var CltDate= DateHelper.getdayMonthYearFormat().parse(owner.startDate!!) as Date


        if(CltDate<editedDate)
        {



        }
        else   if(CltDate>editedDate){

            owner.startDate= "$dayOfMonth/${month + 1}/$year"
            owner.startTimeCalendar.time=editedDate

            owner.formState?.apply {
                // Both display fields are formatted from endTimeCalendar, which already holds the
                // picked date.
                this.toDateDisplay =owner.dateFormatAdapter.dateFormatter!!.displayFormat().format(owner.endTimeCalendar.time)
            }
            owner.formState?.notifyPropertyChanged(17)






            owner.formState?.apply {
                this.fromDateDisplay =owner.dateFormatAdapter.dateFormatter!!.displayFormat().format(owner.endTimeCalendar.time)

            }
            owner.formState?.notifyPropertyChanged(18)



            owner.pendingTitle=  "$dayOfMonth/${month + 1}/$year"
            owner.pendingNote=  "$dayOfMonth/${month + 1}/$year"
            owner.isSubmitting=false
            owner.isHalfDayEnd=false


        }
        else
        {
            owner.isSubmitting=false
            owner.isHalfDayEnd=false


        }


        // These are reset after the branches, so every outcome leaves them at 0 before
        // submitDraft.
        owner.isEditedHours=0
        owner.hourlyLeaveCode=0
        owner.submitDraft(true,true)

    }



}
