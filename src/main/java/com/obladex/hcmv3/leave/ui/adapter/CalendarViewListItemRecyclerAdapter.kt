/*
 * Shows a list of leave entries in a RecyclerView, one row per CalenderLeaveModel, with a name, a
 * date range and a profile image. The adapter gets AuthDataHandler through Kodein. setLeavesList
 * swaps in a new list and redraws every row. onBindViewHolder lets the view holder fill the text
 * fields first, then loads the image and sets the name colour from AuthDataHandler values.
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
import com.obladex.hcmv3.leave.ui.model.CalenderLeaveModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI

class CalendarViewListItemRecyclerAdapter(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * Bound to the context given to the constructor, so a later context from setLeavesList does
     * not change it.
     */
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Starts empty, so getItemCount returns zero until setLeavesList is called.
     */
    private var listOfLeavs = ArrayList<CalenderLeaveModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return LeaveListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_leave_calendar, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listOfLeavs.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as LeaveListViewHolder).bindView(listOfLeavs[position])
        // The URL joins contentProvider, imgURL, a slash and dbSchemaCode. The same drawable shows
        // while loading and on failure.
        Picasso.get()
            .load(authDataHandler.contentProvider+listOfLeavs[position].imgURL+"/"+authDataHandler.dbSchemaCode)
            .placeholder(R.drawable.nav_profiile)
            .error(R.drawable.nav_profiile)
            .fit()
            .into(viewHolder.itemView.findViewById<CircleImageView>(R.id.profileImg))
        // Color.parseColor throws IllegalArgumentException if customColor2 is not a colour string
        // it understands.
        viewHolder.itemView.findViewById<TextView>(R.id.empName)
            .setTextColor(Color.parseColor(authDataHandler.customColor2))
    }

    fun setLeavesList(listOfLeavs: ArrayList<CalenderLeaveModel>, context: Context) {
        // Keeps the caller's list object, so later edits to it show only after another notify.
        this.listOfLeavs = listOfLeavs
        this.context = context
        notifyDataSetChanged()
    }

    class LeaveListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(calenderLeaveModel: CalenderLeaveModel?) {
            itemView.findViewById<TextView>(R.id.empName).text = calenderLeaveModel?.displayName
            // A null model or a null hourlyEnable throws a NullPointerException here.
            if (calenderLeaveModel?.hourlyEnable!!) {
                // Hourly leave shows each date followed by a colon and the time.
                val startDate =
                    "${getYYYYMMddddTHH(calenderLeaveModel!!.hourlyFromDate)}: ${calenderLeaveModel!!.fromTime}"

                val endDate =
                    "${getYYYYMMddddTHH(calenderLeaveModel!!.hourlyToDate)}: ${calenderLeaveModel!!.toTime}"
                itemView.findViewById<TextView>(R.id.startDate).text = startDate
                itemView.findViewById<TextView>(R.id.endDate).text = endDate
            } else {

                // Full-day leave shows only the start and end dates.
                itemView.findViewById<TextView>(R.id.startDate).text =
                    getYYYYMMddddTHH(calenderLeaveModel!!.startDate)
                itemView.findViewById<TextView>(R.id.endDate).text =
                    getYYYYMMddddTHH(calenderLeaveModel!!.endDate)
            }
        }
    }
}
