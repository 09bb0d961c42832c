package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.LeaveCalenderListCommonItemModel

import java.util.ArrayList

import kotlinx.android.synthetic.main.main_list_item_leave_calendar_list.view.*

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * One row per calendar date; each row holds a nested list of that date's leaves.
 */
class CalendarListRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di by closestDI(context)
    private var listOfLeavs: ArrayList<LeaveCalenderListCommonItemModel> = ArrayList()
    private var context: Context = context
    private val authDataHandler: AuthDataHandler by instance()
    private var calendarListChildRecyclerAdapter: CalendarListChildRecyclerAdapter? = null

    /**
     *
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView = LayoutInflater.from(parent.context).inflate(R.layout.main_list_item_leave_calendar_list, parent, false)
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
        // A new child adapter is built on every bind, so the field holds only the most recently
        // bound row's adapter.
        calendarListChildRecyclerAdapter = CalendarListChildRecyclerAdapter(context)
        // The layout manager takes the nested list's own context.
        val layoutManagerTemp = LinearLayoutManager(viewHolder.itemView.subItemList.context, RecyclerView.VERTICAL, false)
        viewHolder.itemView.subItemList.layoutManager = layoutManagerTemp
        viewHolder.itemView.subItemList.adapter = calendarListChildRecyclerAdapter
        // The nested list is disabled so it only displays its rows.
        viewHolder.itemView.subItemList.isEnabled = false
        // Passes the row's childArray without copying; throws NullPointerException if the row
        // model is null.
        calendarListChildRecyclerAdapter!!.setLeavesList(listOfLeavs[position]!!.childArray, context)
        // Color.parseColor throws IllegalArgumentException on an unparsable color string.
        viewHolder.itemView.itemDate.setTextColor(Color.parseColor(authDataHandler.getCustomColor10()))
    }

    /**
     *
     * @param listOfLeavs ArrayList<LeaveCalenderListCommonItemModel>
     * @param context Context
     */
    fun setLeavesList(listOfLeavs: ArrayList<LeaveCalenderListCommonItemModel>, context: Context) {
        // Keeps the caller's list itself; all rows are then rebound.
        this.listOfLeavs = listOfLeavs
        this.context = context
        notifyDataSetChanged()
    }

    class LeaveListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         *
         * @param leaveCalenderListCommonItemModel LeaveCalenderListCommonItemModel?
         */
        fun bindView(leaveCalenderListCommonItemModel: LeaveCalenderListCommonItemModel?) {
            itemView.itemDate.text = leaveCalenderListCommonItemModel?.itemsDate
        }
    }
}
