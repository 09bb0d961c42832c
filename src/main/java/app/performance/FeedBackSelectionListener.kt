/*
 * Forwards non-null timeline comment selections to the owning fragment's FeedBackListener; null
 * comments or a missing listener are ignored.
 */
package app.performance

import app.adapters.FeedbackTimelineAdapter
import app.feedback.CommentTarget

class FeedBackSelectionListener
constructor(val fragment: FeedBackFragment) :
    FeedbackTimelineAdapter.OnFeedbackClickListener {
    override fun onSummarySelected(comment: CommentTarget?) {
        if (comment != null) {
            if (fragment.listener != null) {
                fragment.listener!!.onItemSelected(comment)
            }
        }
    }
}
