/*
 * Recounts selected day-off days on each selection and writes the total into empBody.requestId as
 * a string, notifying data binding.
 */
package app.leave.callbacks

import adapters.DayOffLeaveAdapter
import app.leave.viewmodel.LeaveDayItem
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity

class ApplyLeaveSumListener(val activity: ApplyLeaveActivity) : DayOffLeaveAdapter.OnDayOffSelectedListener {

    override fun onSelect(item: LeaveDayItem) {
        if(item!=null){

            var sum = 0.0

            // Only selected entries count: full days add 1.0 and others 0.5, so two full days and
            // one half day give "2.5".
            for (x in activity.viewModel.dofDays.indices) {

                if (activity.viewModel.dofDays[x]!!.selected) {

                    sum = if (activity.viewModel.dofDays[x]!!.fullDay) {
                        sum + 1.0

                    } else {
                        sum + 0.5
                    }
                }
            }

            activity.viewModel.empBody!!.requestId = sum.toString()
            activity.viewModel.empBody!!.notifyPropertyChanged(BR.requestId)
        }
    }
}
