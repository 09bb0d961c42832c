package app.team

import android.view.View

/** A tap on a day of CalendarAdapter: that day becomes the selected row and dateListener hears of it. */
class DateClickListener(val adapter: CalendarAdapter, val position: Int, val holder: CalendarAdapter.DateViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.dateListener?.onDateSelected(position, holder.date!!)
    }
}
