package app.feedback

import android.app.Dialog
import android.view.View
import com.obladex.hcmv3.BR

/** The progress dialog's close button: the ring goes back to the last saved progress. */
class CancelDialogClickListener(private val viewModel: GoalDetailViewModel, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.savedProgress = viewModel.progress
        viewModel.progressModel.progress = viewModel.progress
        viewModel.progressModel.notifyPropertyChanged(BR.progressValue)
        viewModel.progressModel.onLyricsClick(viewModel.progress.toInt().toString())
        dialog.dismiss()
    }
}
