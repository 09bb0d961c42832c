/*
 * Builds the progress update body from the view model and the comment field, closes the dialog,
 * then sends the update once the access token has been refreshed.
 */
package app.feedback

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject

/** The progress dialog's save button: sends {goalId, employeeScore (own goal) or score (appraiser), comment}. */
class SaveGoalClickListener(
    private val viewModel: GoalDetailViewModel,
    private val commentText: EditText,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any ownerType other than exactly "SELF" is treated as a team goal. The matching profile,
        // selfProfile or teamProfile, must be non-null, or !! throws.
        val self = viewModel.ownerType == "SELF"
        val body = JsonObject()
        body.addProperty("goalId", if (self) viewModel.selfProfile!!.goalId else viewModel.teamProfile!!.goalId)
        body.addProperty(if (self) "employeeScore" else "score", viewModel.savedProgress)
        body.addProperty("comment", commentText.text.toString())
        dialog.dismiss()
        viewModel.authSettings.refreshAccessToken(UpdateProgressCallback(viewModel, body))
    }
}
