package app.adapters

import android.view.View

/** A tap on a member's picture hands the member and its position to the adapter's listener. */
class EmployeeClickListener(
    private val holder: EmployeeListAdapter.EmployeeViewHolder,
    private val position: Int,
    private val adapter: EmployeeListAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.employee?.let { adapter.listener?.onEmployeeClick(it, position) }
    }
}
