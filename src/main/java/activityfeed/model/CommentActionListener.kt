package activityfeed.model

import android.app.Dialog
import android.view.View

/** The delete confirmation's accept button: closes the dialog and deletes the post at position. */
class CommentActionListener(
    private val viewModel: ActivityFeedViewModel,
    private val feedId: Int,
    private val position: Int,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        viewModel.authSettings.refreshAccessToken(DeleteItemsCallback(viewModel, feedId, position))
    }
}
