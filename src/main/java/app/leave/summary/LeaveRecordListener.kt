/*
 * Forwards LeaveCancelAdapter actions to CancelLeaveFragment. Edit and cancel both open the view
 * model's type picker with the item's ids and anchor view, while item and detail clicks go to the
 * host's onRecordSelected.
 */
package app.leave.summary

import android.widget.RelativeLayout
import adapters.LeaveCancelAdapter
import app.leave.viewmodel.LeaveTypeItem

class LeaveRecordListener(private val fragment: CancelLeaveFragment) :
    LeaveCancelAdapter.OnLeaveActionListener {

    override fun onEditClick(item: LeaveTypeItem?, action: RelativeLayout) {

        // A null item is ignored, but a null baseType throws.
        item?.let { fragment.viewModel.showTypePicker(it.requestId, it.leaveEntryCode, it.baseType!!, action) }

    }

    override fun onCancelClick(item: LeaveTypeItem?, action: RelativeLayout) {

        item?.let { fragment.viewModel.showTypePicker(it.requestId, it.leaveEntryCode, it.baseType!!, action) }

    }

    override fun onItemClick(item: LeaveTypeItem?) {
        item?.let {
            fragment.listener?.onRecordSelected(it)
        }
    }

    override fun onDetailClick(item: LeaveTypeItem) {
        item?.let {
            fragment.listener?.onRecordSelected(it)
        }
    }
}
