package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.CalenderLeaveModel
import com.squareup.picasso.Picasso

import java.util.ArrayList

import kotlinx.android.synthetic.main.list_item_leave_calendar_list.view.*

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Shows the leaves of one calendar entry, one row per leave; dependencies come from the Kodein
 * container of the given context.
 */
class CalendarListChildRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)
    private var listOfLeavs: ArrayList<CalenderLeaveModel> = ArrayList()
    private var context: Context = context
    private val authDataHandler: AuthDataHandler by instance()

    /**
     *
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leave_calendar_list, parent, false)
        return LeaveListViewHolder(convertView)
    }

    /**
     *
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int = listOfLeavs.size

    /**
     *
     *
     * @param viewHolder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as LeaveListViewHolder).bindView(listOfLeavs[position])
        // Image URL is the content provider, then imgURL, a slash, then the schema code; the same
        // drawable shows while loading and on failure, and fit() scales to the view.
        Picasso.get()
            .load(authDataHandler.getContentProvider() + listOfLeavs[position]!!.imgURL + "/" + authDataHandler.getDBSchemaCode()).placeholder(
                R.drawable.nav_profiile).error(R.drawable.nav_profiile)
            .fit()
            .into(viewHolder.itemView.profileImg)
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed.
        viewHolder.itemView.empName.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        // Only the last row hides its divider; INVISIBLE keeps the divider's space in the layout.
        if (position == (itemCount - 1))
            viewHolder.itemView.mDividerView.visibility = View.INVISIBLE
        else
            viewHolder.itemView.mDividerView.visibility = View.VISIBLE
    }

    /**
     *
     *
     * @param listOfLeavs ArrayList<CalenderLeaveModel>
     * @param context Context
     * @see CalenderLeaveModel
     */
    fun setLeavesList(listOfLeavs: ArrayList<CalenderLeaveModel>, context: Context) {
        // Keeps the caller's list itself, not a copy.
        this.listOfLeavs = listOfLeavs
        this.context = context
        // Rebinds every row, since no finer change is known.
        notifyDataSetChanged()
    }

    class LeaveListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         *
         *
         * @param calenderLeaveModel CalenderLeaveModel?
         * @see CalenderLeaveModel
         */
        fun bindView(calenderLeaveModel: CalenderLeaveModel?) {
            itemView.empName.text = calenderLeaveModel?.displayName
            // Throws NullPointerException when the model or its hourlyEnable is null.
            if (calenderLeaveModel?.hourlyEnable!!) {
                // Hourly leave shows the formatted date, then ": " and the time, e.g. formatted
                // hourlyFromDate + ": " + fromTime.
                val start =
                    getYYYYMMddddTHH(calenderLeaveModel.hourlyFromDate) + ": " + calenderLeaveModel.fromTime
                val end =
                    getYYYYMMddddTHH(calenderLeaveModel.hourlyToDate) + ": " + calenderLeaveModel.toTime
                itemView.startDate.text = start
                itemView.endDate.text = end
            } else {
                // Non-hourly leave shows only the formatted start and end dates.
                itemView.startDate.text = getYYYYMMddddTHH(calenderLeaveModel.startDate)
                itemView.endDate.text = getYYYYMMddddTHH(calenderLeaveModel.endDate)
            }

        }
    }
}
