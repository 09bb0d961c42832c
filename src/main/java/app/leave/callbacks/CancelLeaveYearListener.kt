/*
 * Takes a picked year string, stores it as leavesPageNumber and starts a LeaveTypeLoadCallback for
 * it through refreshAccessToken.
 */
package app.leave.callbacks

import adapters.StringAdapter
import app.leave.viewmodel.LeaveTypeLoadCallback
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.*

class CancelLeaveYearListener(val activity: CancelLeaveActivity) : StringAdapter.OnStringSelectedListener {

    override fun onSelect(item: String) {
        if(item!=null){
            // toInt throws NumberFormatException if the string is not a whole number.
            activity.viewModel.leavesPageNumber = item.toInt()
            activity.viewModel.authSettings.refreshAccessToken(LeaveTypeLoadCallback(activity.viewModel,item.toInt()))
        }
    }
}
