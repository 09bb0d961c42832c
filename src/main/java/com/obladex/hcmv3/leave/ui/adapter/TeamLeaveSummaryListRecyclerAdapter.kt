/*
 * Shows a team's leave entries in a RecyclerView, one row per entry with start and end dates,
 * leave type, employee name and profile image. The whole list is swapped through
 * setTeamSummaryLeavesList, which rebinds every row. onBindViewHolder fills the text through the
 * view holder, then applies colors and the image URL parts read from the injected AuthDataHandler
 * and loads the image with Picasso. Tapping a row's detail view passes that row's model to the
 * listener set by setOnItemClickListener.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlain
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryCalenderModel
import com.squareup.picasso.Picasso


import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TeamLeaveSummaryListRecyclerAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * The delegate expression runs at construction, so DI stays bound to the constructor's context
     * even after setTeamSummaryLeavesList replaces the context field.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Starts empty, so the adapter reports zero rows until a list is set; the setter keeps the
     * caller's list reference.
     */
    private var listOfTeamLeaveSummary = ArrayList<TeamLeaveSummaryCalenderModel>()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TeamLeaveSummaryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_team_leave_summary, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listOfTeamLeaveSummary.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TeamLeaveSummaryViewHolder).bindView(listOfTeamLeaveSummary[position])
        // The click handler reads the model from the holder at tap time, so a recycled holder
        // always reports the entry it currently shows.
        holder.mCurrentPojo = listOfTeamLeaveSummary[position]
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed, which would fail the bind.
        holder.itemView.leaveType.background = getButtonBackDrawablePlain(Color.parseColor(authDataHandler.customColor1), Color.parseColor(authDataHandler.customColor1))
        holder.itemView.empName.setTextColor(Color.parseColor(authDataHandler.customColor2))

        // The image URL is contentProvider, then imagePath, then a slash, then dbSchemaCode; the
        // placeholder shows while loading and on error, and fit() scales to the view's measured
        // size.
        Picasso.get().load(authDataHandler.contentProvider+ listOfTeamLeaveSummary[position].imagePath + "/" + authDataHandler.dbSchemaCode)
            .placeholder(R.drawable.nav_profiile)
            .error(R.drawable.nav_profiile)
            .fit()
            .into(holder.itemView.profileImg)
        holder.itemView.viewDetail.setOnClickListener {

            // Every row is rebound before the listener is told of the tap.
            notifyDataSetChanged()
            if (mOnItemClickListener != null && holder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(holder.mCurrentPojo)
            }
        }
        // Only the last row hides its divider; with three entries, position 2 gets INVISIBLE,
        // which keeps the divider's space in the layout.
        if (position == itemCount - 1) {
            holder.itemView.mDividerView.visibility = View.INVISIBLE
        } else {
            holder.itemView.mDividerView.visibility = View.VISIBLE
        }
    }

    fun setTeamSummaryLeavesList(listOfTeamLeaveSummary: ArrayList<TeamLeaveSummaryCalenderModel>, context: Context) {
        this.listOfTeamLeaveSummary = listOfTeamLeaveSummary
        this.context = context
        notifyDataSetChanged()
    }

    class TeamLeaveSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: TeamLeaveSummaryCalenderModel? = null

        fun bindView(teamLeaveSummaryModel: TeamLeaveSummaryCalenderModel?) {
            // A null model throws here because of the non-null assertion.
            itemView.startDate.text = teamLeaveSummaryModel!!.startDate.getYYYYMMddddTHH()
            itemView.endDate.text = teamLeaveSummaryModel.endDate.getYYYYMMddddTHH()
            itemView.leaveType.text = teamLeaveSummaryModel.leaveTypeName
            itemView.empName.text = teamLeaveSummaryModel.empName

        }
    }


    interface OnItemClickListener {
        fun onItemClick(pojo: TeamLeaveSummaryCalenderModel?)

    }

    /**
     * Delegates to the default, which gives no stable id.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * The listener is held per adapter instance, so this replaces it for this adapter only;
     * null clears it.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }
}

// The views of list_item_team_leave_summary this adapter reaches from a row's view, looked up by id.
private val View.leaveType: android.widget.TextView get() = findViewById(R.id.leaveType)
/**
 * Each getter calls findViewById on every access; nothing is cached per row.
 */
private val View.empName: android.widget.TextView get() = findViewById(R.id.empName)
private val View.profileImg: android.widget.ImageView get() = findViewById(R.id.profileImg)
private val View.viewDetail: android.view.View get() = findViewById(R.id.viewDetail)
private val View.mDividerView: android.view.View get() = findViewById(R.id.mDividerView)
private val View.startDate: android.widget.TextView get() = findViewById(R.id.startDate)
private val View.endDate: android.widget.TextView get() = findViewById(R.id.endDate)
