package app.attendance

import android.app.Dialog
import android.view.View

/** "No" in the mark-attendance dialog: the card is enabled again and nothing is sent. */
class ConfirmDialogClickListener(private val viewModel: ScanDashboardViewModel, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        viewModel.attendedState.setAttended(true)
        dialog.dismiss()
    }
}
