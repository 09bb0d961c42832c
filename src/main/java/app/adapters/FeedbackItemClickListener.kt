package app.adapters

import android.view.View

/** A tap on a feedback row hands the row's feedback to the adapter's listener. */
class FeedbackItemClickListener(
    private val adapter: FeedbackTimelineAdapter,
    private val holder: FeedbackTimelineAdapter.FeedbackTimelineViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onSummarySelected(holder.feedback)
    }
}
