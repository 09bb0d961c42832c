/*
 * Forwards a tap on a calendar grid item to the CalendarView's eventHandler as the Date at that
 * position, and ignores taps while no eventHandler is set.
 */
package calendar

import android.view.View
import android.widget.AdapterView
import com.obladex.hcmv3.leave.utils.views.CalendarView
import java.util.Date

class CalendarItemClickListener(private val mCalendarView: CalendarView) :
        AdapterView.OnItemClickListener {
    override fun onItemClick(
            parent: AdapterView<*>,
            clickedView: View,
            position: Int,
            id: Long
    ) {

        val controller = mCalendarView.eventHandler
        if (controller != null) {
            val selectedDate = parent.getItemAtPosition(position) as Date

            controller.onDateSelected(selectedDate)
        }
    }
}
