package app.leave.callbacks

import adapters.DatePeriodAdapter
import app.leave.viewmodel.HourlyLeaveDay
import com.obladex.hcmv3.leave.ui.activity.ModifyLeaveTimeActivity

class ModifyLeaveTimeListener(val activity: ModifyLeaveTimeActivity) : DatePeriodAdapter.OnItemClickListener {

    override fun onItemClick(item: HourlyLeaveDay, position: Int) {

        if(item!=null){

            // Replaces the entry at position with the clicked item. The position must lie within
            // timeEntries, or set throws.
            activity.viewModel.timeEntries.set(position,item)
        }
    }
}
