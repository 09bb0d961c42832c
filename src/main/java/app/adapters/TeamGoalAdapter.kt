package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter2.MessageHelper
import app.feedback.ReplyGoalTarget
import app.ui.binding2.GoalSummaryBinding

/**
 * The team member's goals on the team goal summary, one row a goal in the my-goals row layout:
 * name, target date, the appraiser's and the employee's score, and the signed-off state.
 */
class TeamGoalAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnTeamGoalClickListener {
        fun onGoalClick(goalTarget: ReplyGoalTarget?)
    }

    private var goals: ArrayList<ReplyGoalTarget> = ArrayList()

    /** The list is held, not copied; every call rebinds all rows. */
    fun saveItems(context: Context, items: ArrayList<ReplyGoalTarget>) {
        this.context = context
        this.goals = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = goals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TeamGoalViewHolder(GoalSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val goalHolder = holder as TeamGoalViewHolder
        val goal = goals[position]
        val binding = goalHolder.binding
        goalHolder.goal = goal
        binding.titleView.text = goal.goalName
        binding.dateView.text = goal.targetDate
        if (goal.isGoalScoreSignedOff) {
            MessageHelper.setTextFromResource(context, R.string.achieved, binding.typeLabel)
            binding.valueView.text = goal.goalWeight.toString()
        } else {
            MessageHelper.setTextFromResource(context, R.string.pending, binding.typeLabel)
            binding.valueView.text = goal.statusName
        }
        binding.progressPrimary.progress = goal.score.toInt()
        binding.progressPrimaryLabel.text = "${goal.score.toInt()}%"
        binding.progressSecondary.progress = goal.employeeScore.toInt()
        binding.progressSecondaryLabel.text = "${goal.employeeScore.toInt()}%"
        binding.root.setOnClickListener { listener?.onGoalClick(goalHolder.goal) }
    }

    class TeamGoalViewHolder(val binding: GoalSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        var goal: ReplyGoalTarget? = null
    }

    /** Held per adapter instance; the team goal summary screen sets it. */
    var listener: OnTeamGoalClickListener? = null
}
