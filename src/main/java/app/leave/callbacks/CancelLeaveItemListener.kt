/*
 * Copies the clicked request's hourly and half-day flags into the matching leaveDays entry of the
 * view model.
 */
package app.leave.callbacks

import adapters.LeaveRequestAdapter
import app.leave.viewmodel.LeaveRequestInfo
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveDetailActivity

class CancelLeaveItemListener(val activity: CancelLeaveDetailActivity) : LeaveRequestAdapter.OnItemClickListener{

    override fun onItemClick(item: LeaveRequestInfo?, position: Int) {
        if(item!=null){

            // position must be a valid leaveDays index that holds a non-null entry.
            activity.viewModel.leaveDays[position]!!.isHourly = item.isHourly
            activity.viewModel.leaveDays[position]!!.firstHalf = item.firstHalf
        }
    }
}
