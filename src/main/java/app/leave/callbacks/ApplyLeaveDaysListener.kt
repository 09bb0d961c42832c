/*
 * Recounts requested leave days on each click and writes the total into empBody.submitDate as a
 * string, notifying data binding.
 */
package app.leave.callbacks

import adapters.CheckableAdapter
import app.leave.viewmodel.LeaveTimeEntry
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity

class ApplyLeaveDaysListener(val activity: ApplyLeaveActivity) : CheckableAdapter.OnItemClickListener{

    override fun onItemClick(item: LeaveTimeEntry) {
        if(item!=null){

            var sum = 0.0

            // All edited entries count, not just the clicked one: selected adds 1.0 and unselected
            // 0.5, so three edited entries with two selected give "2.5".
            for (x in activity.viewModel.leaveDaysAlt.indices) {

                if (activity.viewModel.leaveDaysAlt[x]!!.edited) {

                    sum = if (activity.viewModel.leaveDaysAlt[x]!!.selected) {
                        sum + 1.0

                    } else {
                        sum + 0.5
                    }
                }
            }

            activity.viewModel.empBody!!.submitDate = sum.toString()
            activity.viewModel.empBody!!.notifyPropertyChanged(BR.submitDate)
        }
    }
}
