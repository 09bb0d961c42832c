package app.documents

import adapters.LeaveRequestAdapter
import android.view.View

/** A day's first-half button in the cancel-leave detail: takes the first half off the day and reports the row. */
class DocumentClickListener(
    private val adapter: LeaveRequestAdapter,
    private val position: Int,
    private val holder: LeaveRequestAdapter.LeaveRequestHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = holder.item ?: return
        item.isFirstHalf = false
        adapter.notifyDataSetChanged()
        adapter.listener?.onItemClick(item, position)
    }
}
