package app.ui.listeners

import adapters.LeaveCancelAdapter
import android.view.View

/** The hourly cancel-leave row's delete button ([kind] 1): reports the row's leave and the button's layout. */
class ToggleClickListener(
    private val adapter: LeaveCancelAdapter,
    private val holder: LeaveCancelAdapter.LeaveCancelHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.notifyDataSetChanged()
        val leave = holder.leave ?: return
        adapter.listener?.onEditClick(leave, holder.bindingB.headerLayout)
    }
}
