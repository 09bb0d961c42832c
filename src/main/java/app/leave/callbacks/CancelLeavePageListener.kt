/*
 * Applies a chosen leave filter, then rebuilds the pager's pages.
 */
package app.leave.callbacks

import adapters.TypeAdapter
import app.leave.viewmodel.LeaveFilter
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.*

class CancelLeavePageListener(val activity: CancelLeaveActivity) : TypeAdapter.OnTypeSelectedListener{

    override fun onSelect(item: LeaveFilter?) {
        if(item!=null){
            activity.viewModel.applyLeaveFilterBy = item.filterType
            // The page index is saved before refreshPages and set back after it, so the rebuild
            // keeps the same page showing.
            activity.currentPage = activity.binding.viewPager.currentItem
            activity.refreshPages()
            activity.binding.viewPager.currentItem = activity.currentPage
        }
    }
}
