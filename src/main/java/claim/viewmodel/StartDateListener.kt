/*
 * Takes the date picked for the start field and stores it in the owner's endCalendar. It formats
 * that date with the owner's date formatter, writes the text into formState.endDateText and
 * notifies the binding.
 */
package claim.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser

class StartDateListener (
	private val owner: ReimbursementRequestViewModel
): DatePickerDialog.OnDateSetListener {
	
	override fun onDateSet (
		view: DatePicker?,
		year: Int,
		month: Int,
		dayOfMonth: Int
	) {
		
		// DatePicker months start at zero, hence month + 1. Day 9 with month index 0 becomes
		// "9/1/" followed by the year.
		val pickedDate = DateParser.parse(
			"$dayOfMonth/${month + 1}/$year"
		)
		
		owner.run {
			endCalendar.time = pickedDate
			
			val endDate = this
				.dateFormatAdapter
				.dateFormatter!!
				.getDateFormat()
				.format(endCalendar.time)
			
			formState.apply {
				endDateText = endDate
				notifyPropertyChanged(BR.endDateText)
			}
		}
	}
	
}
