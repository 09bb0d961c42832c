package app.ui.adapters

import adapters.LeaveRequestAdapter
import android.view.View

/** A day's second button in the cancel-leave detail ([kind] 1: the hourly/second part): takes it off and reports the row. */
class ListItemClickListener(
    private val adapter: LeaveRequestAdapter,
    private val position: Int,
    private val holder: LeaveRequestAdapter.LeaveRequestHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = holder.item ?: return
        if (kind == 1) item.isHourly = false else item.isFirstHalf = false
        adapter.notifyDataSetChanged()
        adapter.listener?.onItemClick(item, position)
    }
}
