/*
 * Takes the date picked for the end field and stores it in the owner's toCalendar. It formats that
 * date with the owner's date formatter, writes the text into formState.mobile and notifies the
 * binding.
 */
package claim.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser

class EndDateListener (
	private val owner: ReimbursementRequestViewModel
): DatePickerDialog.OnDateSetListener {
	
	override fun onDateSet (
		view: DatePicker?,
		year: Int,
		month: Int,
		dayOfMonth: Int
	) {
		// DatePicker months start at zero, hence month + 1. Day 5 with month index 2 becomes
		// "5/3/" followed by the year.
		val pickedDate = DateParser.parse(
			"$dayOfMonth/${month + 1}/$year"
		)
		
		owner.run {
			toCalendar.time = pickedDate
			
			val endDate = this
				.dateFormatAdapter
				.dateFormatter!!
				.getDateFormat()
				.format(toCalendar.time)
			
			formState.apply {
				mobile = endDate
				notifyPropertyChanged(BR.mobile)
			}
		}
	}
	
}
