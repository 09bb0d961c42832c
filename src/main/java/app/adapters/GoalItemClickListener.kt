package app.adapters

import android.view.View

/** A tap on a goal row: the adapter's listener gets the goal the holder shows. */
class GoalItemClickListener(val adapter: GoalSummaryAdapter, val holder: GoalSummaryAdapter.GoalSummaryViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onGoalClick(holder.summary)
    }
}
