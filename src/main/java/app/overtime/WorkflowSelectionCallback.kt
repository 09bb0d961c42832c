package app.overtime

import com.obladex.hcmv3.BR
import android.app.Dialog
import app.adapter2.TextItemAdapter

class WorkflowSelectionCallback(
    private val owner: ShiftExchangeViewModel,
    private val dialog: Dialog
) : TextItemAdapter.OnItemSelectedListener {
    /**
     * Each field change gets its own notifyPropertyChanged, so bound views update. A null selection leaves
     * the dialog open.
     */
    override fun onItemSelected(item: StringPairHolder) {
        if (item != null) {
            owner.requestState.titleSelected = true
            owner.requestState.notifyPropertyChanged(416)
            owner.requestState.title = item.second
            owner.requestState.notifyPropertyChanged(93)
            // !! throws if the picked pair has no first value.
            owner.empId = item.first!!
            owner.authSettings.refreshAccessToken(EmployeeShiftCallback(owner,true))
            dialog.dismiss()
        }
    }
}
