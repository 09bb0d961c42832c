/*
 * Shows feed types as a single-select list of text rows. Tapping a row stores its position in
 * index, rebinds every row and passes the row's item to the registered listener. Each bind colours
 * the selected row's text with authDataHandler.customColor2 and the other rows with primary_text.
 * setActivityFeedTypesList replaces the list, context and selection together before a full rebind.
 */
package com.obladex.hcmv3.activityfeed.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.activityfeed.R
import com.obladex.hcmv3.activityfeed.ui.model.FeedTypesItem
import com.obladex.hcmv3.common.data.AuthDataHandler

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ActivityFeedTypesItemRecyclerAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    private var listOfFeedTypes: List<FeedTypesItem> = emptyList()

    /**
     * A value of -1 means no explicit choice, and row 0 is then drawn as selected; any other value
     * highlights only the row at that position.
     */
    private var index = -1  // Select Item Position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_activity_feed_type, parent, false)
        return ActivityFeedTypesViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listOfFeedTypes.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val activityFeedTypesViewHolder = viewHolder as ActivityFeedTypesViewHolder
        // The list never holds nulls here, so the !! in bindView does not trip.
        activityFeedTypesViewHolder.bindView(listOfFeedTypes[position])

        activityFeedTypesViewHolder.mCurrentPojo = listOfFeedTypes[position]
        activityFeedTypesViewHolder.itemView.setOnClickListener {

            index = position
            // A full rebind is needed so that the previously highlighted row is repainted too:
            // with index 2, tapping row 4 recolours both row 2 and row 4.
            notifyDataSetChanged()

            // Nothing is reported when no listener is set.
            if (mOnItemClickListener != null && activityFeedTypesViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(activityFeedTypesViewHolder.mCurrentPojo)
            }

        }

        // Color.parseColor throws IllegalArgumentException if customColor2 is not a parsable
        // colour string. Example: with index -1, row 0 gets that colour and rows 1 and up get
        // primary_text.
        if(index == -1){
            if(position == 0){
                activityFeedTypesViewHolder.itemView.findViewById<TextView>(R.id.typeTxt).setTextColor(Color.parseColor(authDataHandler.customColor2))
            }else{
                activityFeedTypesViewHolder.itemView.findViewById<TextView>(R.id.typeTxt).setTextColor(ContextCompat.getColor(context,R.color.primary_text))
            }
        }else{
            if (index == position) {
                activityFeedTypesViewHolder.itemView.findViewById<TextView>(R.id.typeTxt).setTextColor(Color.parseColor(authDataHandler.customColor2))
            } else {
                activityFeedTypesViewHolder.itemView.findViewById<TextView>(R.id.typeTxt).setTextColor(ContextCompat.getColor(context,R.color.primary_text))
            }
        }


    }

    /**
     * Passing -1 restores the first-row default. A position outside the list highlights no row.
     */
    fun setActivityFeedTypesList(listOfFeedTypesItem: List<FeedTypesItem>, context: Context, selectPosition : Int) {
        this.listOfFeedTypes = listOfFeedTypesItem
        this.context = context
        this.index = selectPosition
        this.notifyDataSetChanged()
    }

    class ActivityFeedTypesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCurrentPojo: FeedTypesItem? = null

        fun bindView(feedTypesItem: FeedTypesItem?) {
            // A null item throws NullPointerException at the !!.
            val view = itemView.findViewById<TextView>(R.id.typeTxt)
            view.text = feedTypesItem!!.name
        }
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: FeedTypesItem?)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }
}
