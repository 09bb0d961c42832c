/*
 * Turns the feed adapter's callbacks into dialogs and view-model calls for ActivityFeedActivity,
 * and keeps no state of its own beyond that activity. Tapping an item opens a dialog showing its
 * image. Tapping a feed image opens a delete-confirm dialog whose accept button hands off to
 * CommentActionListener. Likes go through authSettings.refreshAccessToken with an AddLikeCallback
 * rather than calling the view model directly. Comments and birthday wishes both end in
 * viewModel.addComment, with a different flag and child position for each.
 */
package activityfeed

import com.squareup.picasso.Picasso
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import activityfeed.model.ActivityFeedBirthdayItem
import activityfeed.model.ActivityFeedItem
import activityfeed.model.ActivityFilter
import activityfeed.model.AddLikeCallback
import activityfeed.model.CommentActionListener
import app.requisition.DismissClickListener
import app.activityfeed.ActivityFeedAdapter
import app.support.SdkVersionProvider
import app.support.WindowStyler
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.activityfeed.ui.activity.ActivityFeedActivity

class ActivityFeedDialogListener(val activity: ActivityFeedActivity) :
    ActivityFeedAdapter.ActivityFeedListener {
    override fun onFeedItemClick(item: ActivityFeedItem?) {
        item?.let {
            val dialog = Dialog(activity, R.style.CustomAlertDialog)
            // The title feature has to be requested before setContentView, because Android rejects
            // feature requests once content has been added.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background means only the layout's own drawable, set below, is
            // visible.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.setContentView(R.layout.comment_layout)
            dialog!!.setCanceledOnTouchOutside(true)
            val commentLayout: RelativeLayout = dialog!!.findViewById(R.id.dialog_comment)
            val commentImage: ImageView = dialog!!.findViewById(R.id.comment_image)

            // Fills with the stored background colour and outlines with the primary colour;
            // Color.parseColor throws IllegalArgumentException if either stored string is not a
            // valid colour.
            commentLayout.background = topCornersThickOutlined(Color.parseColor(activity.authDataHandler.getBackgroundColor()), Color.parseColor(activity.authDataHandler.getPrimaryColor()))

            val imageRequestBuilder = SdkVersionProvider.buildRequest(Picasso.get(), item.imageUrl,
                R.drawable.ic_image,
                R.drawable.ic_image
            )
            // Width 600 with height 0 keeps the aspect ratio, and onlyScaleDown stops enlarging: a
            // 1200x800 image loads as 600x400, while a 400x300 image stays 400x300.
            imageRequestBuilder.resize(600,0)
            imageRequestBuilder.onlyScaleDown()
            imageRequestBuilder.into(commentImage)
            dialog!!.show()
            // The dialog window gets a navigation_tab_selected background drawable, and the flag
            // lets it draw behind the system bars before the status bar is coloured the same.
            WindowStyler.style(
                dialog!!.window!!,
                ColorDrawable(androidx.core.content.ContextCompat.getColor(activity, R.color.navigation_tab_selected)),
                dialog!!,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            ).setStatusBarColor(
                androidx.core.content.ContextCompat.getColor(activity, R.color.navigation_tab_selected)
            )
        }
    }

    override fun onCommentAdded(item: ActivityFeedItem?, position: Int, comment: String) {
        // Only the exact empty string counts here; a comment of spaces goes on to addComment.
        val empty = comment == ""
        if(empty){
            // No request is made; the enter_comments message goes to commentView under the key
            // "e", and commentView!! throws if it is null.
            activity.viewModel.commentView!!.onPair("e", activity.resources.getString(R.string.enter_comments))
        } else {
            // Compared with onBirthdayWish, this passes true and a fixed 0 where that passes false
            // and item.childPosition.
            activity.viewModel.addComment(true, item!!.feedId, comment, position,0)
        }
    }

    override fun onBirthdayItemClick(item: ActivityFeedBirthdayItem?, position: Int, ndx: Int) {
        val viewModel = activity.viewModel
        // Birthday likes pass true with the caller's ndx, while long-press likes pass false with
        // 0; both wait on the token refresh before the callback runs.
        viewModel.authSettings.refreshAccessToken(AddLikeCallback(viewModel, item!!.feedId, true,position, ndx))
    }

    override fun onFeedItemLongClick(item: ActivityFeedItem?, position: Int) {
        activity.viewModel.authSettings.refreshAccessToken(
            AddLikeCallback(
                activity.viewModel,
                item!!.feedId,
                false,
                position,
                0
            )
        )
    }

    override fun onCommentLike(item: ActivityFilter?) {
        activity.viewModel.likeComment(item!!.feedId, item.commentId)
    }

    override fun onBirthdayWish(item: ActivityFeedBirthdayItem?, comment: String) {
        activity.viewModel.addComment(false, item!!.feedId, comment, item.position, item.childPosition)
    }

    override fun onFeedImageClick(item: ActivityFeedItem?, position: Int, view: ImageView) {
        val viewModel = activity.viewModel
        // Throws NullPointerException on a null item before any dialog is built.
        item!!
        val dialog = Dialog(view.context, R.style.NewDialog)
        // Sets up the dialog window and layout, returning its content text view
        val dialogContent: TextView = DialogLayoutInflater.inflate(
            dialog,
            Window.FEATURE_NO_TITLE,
            "type Picker",
            R.layout.dialog_confirm,
            R.id.dialog_content
        ) as TextView
        val acceptButton = dialog!!.findViewById<Button>(R.id.dialog_pos)
        val cancelButton = dialog!!.findViewById<Button>(R.id.dialog_neg)
        val dialogBody = dialog!!.findViewById<LinearLayout>(R.id.dialog_body)
        val context = viewModel.context

        // All colours come from authDataHandler: text and the accept button use the primary
        // colour, the cancel button uses the secondary colour, and the body uses background with a
        // primary outline.
        dialogContent.text = context.getString(R.string.confirm_delete)
        dialogContent.setTextColor(Color.parseColor(viewModel.authDataHandler.getPrimaryColor()))
        acceptButton.background = roundedButtonStates(Color.parseColor(viewModel.authDataHandler.getPrimaryColor()))
        cancelButton.background = roundedButtonStates(Color.parseColor(viewModel.authDataHandler.getSecondaryColor()))
        dialogBody.background = topCornersThickOutlined(Color.parseColor(viewModel.authDataHandler.getBackgroundColor()), Color.parseColor(viewModel.authDataHandler.getPrimaryColor()))

        // The accept handler receives the dialog together with the feed id and position; cancel
        // only dismisses.
        acceptButton.setOnClickListener(
            CommentActionListener(
                viewModel,
                item.feedId,
                position,
                dialog
            )
        )
        cancelButton.setOnClickListener(DismissClickListener(dialog))
        dialog!!.show()
        // Here the window drawable is warm_grey, while the status bar still uses
        // navigation_tab_selected.
        WindowStyler.style(
            dialog!!.window!!,
            ColorDrawable(androidx.core.content.ContextCompat.getColor(context, R.color.warm_grey)),
            dialog!!,
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        ).setStatusBarColor(
            androidx.core.content.ContextCompat.getColor(
                context,
                R.color.navigation_tab_selected
            )
        )
    }

}
