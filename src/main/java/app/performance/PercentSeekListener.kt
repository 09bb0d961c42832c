/*
 * Reacts to drags on a CircularSeekBar in GoalDetailFragment. Each progress change is stored in
 * GoalDetailViewModel and passed on as a whole-number string. Releasing the thumb opens a dialog
 * that shows the saved percentage, takes a comment and is themed from the view model's
 * AuthDataHandler. CancelDialogClickListener and SaveGoalClickListener receive the view model and
 * the dialog to handle its two buttons. The fragment's viewModel must already be set when any
 * touch arrives, because both handlers force-unwrap it.
 */
package app.performance

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.support.WindowStyler
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import app.feedback.CancelDialogClickListener
import app.feedback.GoalDetailViewModel
import app.feedback.SaveGoalClickListener
import com.obladex.hcmv3.performance.utils.CircularSeekBar

/**
 * Holds the fragment rather than its view model, so each event reads whatever viewModel the
 * fragment has at that moment.
 */
class PercentSeekListener(private val fragment: GoalDetailFragment) : CircularSeekBar.OnCircularSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: CircularSeekBar) {

    }

    override fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float) {
        val viewModel: GoalDetailViewModel = fragment.viewModel!!
        viewModel.savedProgress = progress
        // Float progress is truncated before it reaches progressModel, so 47.9 becomes "47".
        viewModel.progressModel.onLyricsClick(progress.toInt().toString())
    }

    override fun onStopTrackingTouch(seekBar: CircularSeekBar) {
        val viewModel: GoalDetailViewModel = fragment.viewModel!!
        val context: Context = fragment.requireContext()
        // A new dialog with the EditDialog style and the two-button layout is built on every
        // release of the thumb.
        val saveDialog = Dialog(context, R.style.EditDialog)
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        saveDialog.setTitle("type Picker")
        saveDialog.setContentView(R.layout.double_button_dialog_layout)
        // Each cast throws if the layout lacks that id or the view has a different type.
        val titleTextView = saveDialog.findViewById<View>(R.id.textViewHeader) as TextView
        val feedbackTextView = saveDialog.findViewById<View>(R.id.commentEditText) as EditText
        val closeButton = saveDialog.findViewById<View>(R.id.dialog_close_button) as Button
        val saveButton = saveDialog.findViewById<View>(R.id.btn_save) as Button
        val layout = saveDialog.findViewById<View>(R.id.layout_root) as LinearLayout
        // The title is the goal_progress_message string, a space, the truncated saved progress and
        // "%", so 47.9 shows as "… 47%".
        titleTextView.text = context.getString(R.string.goal_progress_message) + " " + viewModel.savedProgress.toInt() + "%"

        val colors = viewModel.authDataHandler
        titleTextView.setTextColor(Color.parseColor(colors.getPrimaryColor()))
        saveButton.background = roundedButtonStates(Color.parseColor(colors.getPrimaryColor()))
        closeButton.background = roundedButtonStates(Color.parseColor(colors.getSecondaryColor()))
        feedbackTextView.background = topCornersThickOutlined(
            androidx.core.content.ContextCompat.getColor(context, R.color.color_dialog_rounded_outlined_stroke),
            androidx.core.content.ContextCompat.getColor(context, R.color.color_dialog_rounded_outlined)
        )
        layout.background =
            topCornersThickOutlined(Color.parseColor(colors.getBackgroundColor()), Color.parseColor(colors.getPrimaryColor()))
        closeButton.setOnClickListener(CancelDialogClickListener(viewModel, saveDialog))
        // The save handler also gets the comment EditText, so it can read what the user typed.
        saveButton.setOnClickListener(SaveGoalClickListener(viewModel, feedbackTextView, saveDialog))
        saveDialog.show()
        // The window is force-unwrapped here. The object returned by WindowStyler.style then gets
        // the dim gray status bar color.
        val window = saveDialog.window!!
        WindowStyler.style(window, ColorDrawable(androidx.core.content.ContextCompat.getColor(context, R.color.white)), saveDialog, Int.MIN_VALUE)
            .statusBarColor = androidx.core.content.ContextCompat.getColor(context, R.color.dim_gray_dialog)
    }
}
