/*
 * Lists a team's leave entries, showing the start date, end date, leave type and covering person
 * on each row. setLeavesList swaps in a new list and refreshes every row. onBindViewHolder fills
 * the text through the holder's bindView, tints both dates with colours from the injected
 * AuthDataHandler, and hides the divider on the last row.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TeamLeaveSummaryDetailRecyclerAdapter(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Holds the list passed to setLeavesList itself, not a copy; it starts empty.
     */
    private var listOfTeamLeaveSummary: ArrayList<TeamLeaveSummaryModel> = arrayListOf()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TeamLeaveSummaryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_leave_summary_detail, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listOfTeamLeaveSummary.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TeamLeaveSummaryViewHolder).bindView(listOfTeamLeaveSummary[position])
        viewHolder.mCurrentPojo = listOfTeamLeaveSummary[position]

        // The start and end dates take two different configured colours; Color.parseColor throws
        // IllegalArgumentException for an unrecognised colour string.
        viewHolder.itemView.findViewById<TextView>(R.id.startDate)
            .setTextColor(Color.parseColor(authDataHandler.customColor1))
        viewHolder.itemView.findViewById<TextView>(R.id.endDate)
            .setTextColor(Color.parseColor(authDataHandler.customColor2))

        // The divider is set in both branches because recycled views carry old visibility. With 3
        // items, only position 2 hides it. INVISIBLE keeps the divider's space, so row heights
        // stay the same.
        if (position == (itemCount - 1)) {
            viewHolder.itemView.findViewById<View>(R.id.mDividerView).visibility = View.INVISIBLE
        } else {
            viewHolder.itemView.findViewById<View>(R.id.mDividerView).visibility = View.VISIBLE
        }

    }

    fun setLeavesList(
        listOfTeamLeaveSummary: ArrayList<TeamLeaveSummaryModel>,
        context: Context
    ) {
        // Later changes to the caller's list appear only after another notify call.
        this.listOfTeamLeaveSummary = listOfTeamLeaveSummary
        this.context = context
        notifyDataSetChanged()
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Returns the base value, so rows have no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: TeamLeaveSummaryModel?)
    }


    class TeamLeaveSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCurrentPojo: TeamLeaveSummaryModel? = null

        fun bindView(teamLeaveSummaryModel: TeamLeaveSummaryModel?) {
            // The model must not be null, because the !! throws NullPointerException. Both dates
            // are formatted through the getYYYYMMddddTHH extension.
            itemView.findViewById<TextView>(R.id.startDate).text =
                teamLeaveSummaryModel!!.startDate.getYYYYMMddddTHH()
            itemView.findViewById<TextView>(R.id.endDate).text =
                teamLeaveSummaryModel.endDate.getYYYYMMddddTHH()
            itemView.findViewById<TextView>(R.id.leaveTypeName).text =
                teamLeaveSummaryModel.leaveTypeName

            // Only an empty string is replaced by "-"; any other value is shown as it is.
            if (teamLeaveSummaryModel.coveringPerson == "")
                itemView.findViewById<TextView>(R.id.coveringPerson).text = "-"
            else
                itemView.findViewById<TextView>(R.id.coveringPerson).text =
                    teamLeaveSummaryModel.coveringPerson

        }

    }

}
