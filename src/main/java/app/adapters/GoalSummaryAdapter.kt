/*
 * Lists goal summaries, each showing its title, an achieved or pending value, two progress bars
 * with percentage labels, a formatted date and a click listener. setGoalSummaries replaces the
 * list and context and redraws every row. onBindViewHolder picks the label and value by the
 * achieved flag, truncates both progress values to whole percentages, formats the ISO date with
 * the injected formatter and tints each bar from stored primary and secondary colours.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter2.MessageHelper
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import app.util.DateFormatAdapter
import app.feedback.GoalTarget
import app.ui.binding2.GoalSummaryBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

@SuppressLint("NotifyDataSetChanged")
class GoalSummaryAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * setGoalSummaries replaces this context, and each bind uses it to read the achieved and
     * pending strings.
     */
    var context: Context = context
    interface OnGoalClickListener {
        fun onGoalClick(goalTarget: GoalTarget?)
    }
    override val di: DI by closestDI(context)
    private val authDataHandler by instance<AuthDataHandler>()
    private val dateFormatAdapter by instance<DateFormatAdapter>()
    private var goalSummaries: ArrayList<GoalTarget> = ArrayList()
    /**
     * Stores the caller's list by reference and redraws every row.
     */
    fun setGoalSummaries(context: Context, listOfMyGoalSummary: ArrayList<GoalTarget>) {
        this.goalSummaries = listOfMyGoalSummary
        this.context= context
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return goalSummaries.size
    }
    /**
     * Every row reports NO_ID, so RecyclerView gets no item ids from this adapter.
     */
    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates GoalSummaryViewHolder.
        val goalHolder = holder as GoalSummaryViewHolder
        val goalItem = goalSummaries[position]
        val context = this.context
        val binding = goalHolder.binding
        val titleView = binding.titleView
        titleView.text = goalItem.title
        val getClientOnboardedOrNot  = goalItem.achieved
        val incentiveView = binding.valueView
        val incentiveTypeView = binding.typeLabel

        // An achieved goal shows the achieved label with achievedValue as text; otherwise the
        // pending label and pendingValue are shown.
        if(getClientOnboardedOrNot){
            MessageHelper.setTextFromResource(context, R.string.achieved, incentiveTypeView)
            incentiveView.text = goalItem.achievedValue.toString()
        }else{
            MessageHelper.setTextFromResource(context, R.string.pending, incentiveTypeView)
            incentiveView.text = goalItem.pendingValue
        }
        val clockedTimeg = goalItem.primaryProgress
        // toInt truncates toward zero, so 72.9 becomes 72, which is used both for the bar and for
        // the "72%" label.
        val clockedTimeg_str = clockedTimeg.toInt()
        binding.progressPrimary.progress = clockedTimeg_str
        val clockedTimel = goalItem.secondaryProgress
        val clockedTimel_str = clockedTimel.toInt()
        binding.progressSecondary.progress = clockedTimel_str

        val progressSecondaryValue = "$clockedTimel_str%"
        binding.progressSecondaryLabel.text = progressSecondaryValue
        val progressPrimaryValue = "$clockedTimeg_str%"
        binding.progressPrimaryLabel.text = progressPrimaryValue
        // Keeps the bound goal on the recycled holder.
        goalHolder.summary = goalSummaries[position]
        val inputDate = goalItem.date
        // The !! throws NullPointerException if the injected adapter has no dateFormatter.
        val time = dateFormatAdapter.dateFormatter!!.formatIsoToUk(inputDate)
        binding.dateView.text = time
        // Faded colour for the unfilled part of the primary bar.
        val secondaryOutline = colorWithAlpha(authDataHandler, 0.1f)
        // Color.parseColor throws IllegalArgumentException on an unparseable secondary colour;
        // this version goes through ColorVariant.scaleAlpha with 0.1f.
        val secondaryAmber = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getSecondaryColor()), 0.1f)
        binding.progressSecondary.progressTintList = ColorStateList.valueOf(Color.parseColor(authDataHandler.getSecondaryColor())) // used for the filled segment
        binding.progressSecondary.progressBackgroundTintList = ColorStateList.valueOf(secondaryAmber) // used for unfilled segment
        binding.progressPrimary.progressTintList = ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryColor())) // used for the filled segment
        binding.progressPrimary.progressBackgroundTintList = ColorStateList.valueOf(secondaryOutline) // used for unfilled segment

        // A new listener for this adapter and holder replaces the previous one on every bind.
        val clickListener = GoalItemClickListener(this, goalHolder)
        // Set the listener to the relevant view in your layout
        binding.root.setOnClickListener(clickListener)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GoalSummaryBinding.inflate(inflater, parent, false)
        return GoalSummaryViewHolder(binding)
    }
    class GoalSummaryViewHolder(val binding: GoalSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the holder is first bound.
         */
        var summary: GoalTarget? = null
    }
    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var listener: OnGoalClickListener? = null
}
