package app.attendance

import android.app.Dialog
import android.view.View

/** "Yes" in the mark-attendance dialog: the batch is attended online. */
class ActionDialogClickListener(private val viewModel: ScanDashboardViewModel, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        viewModel.view?.refresh()
        viewModel.authSettings.refreshAccessToken(ScanDashboardAttendCallback(viewModel))
    }
}
