/*
 * Shows a list of timesheet rows in a RecyclerView, drawing each row with one of two layouts: a
 * plain layout when the item's viewType is 1, and a layout with location text for any other value.
 * getItemViewType picks the layout for each position and onCreateViewHolder inflates it.
 * onBindViewHolder first lets TimeSheetItemViewHolder.bindView fill in texts and visibilities,
 * then tints the views with three custom colors read from an AuthDataHandler injected through
 * Kodein. The list starts empty and is supplied whole by setTimeSheetList. Each row's edit button
 * passes the holder's current item to the listener set with setOnItemClickListener.
 */
package com.obladex.hcmv3.attendance.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.attendance.ui.model.TimeSheetItemModel
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getColorWithAlpha
import com.obladex.hcmv3.common.utils.getBackTopLeftBotLeftRoundCornerDrawablePlain
import com.obladex.hcmv3.common.utils.getBackTopLeftRoundCornerDrawablePlain
import com.obladex.hcmv3.common.utils.getEE
import com.obladex.hcmv3.common.utils.getDD
import com.obladex.hcmv3.common.utils.getTimeFormaHHMMAM
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Implements DIAware so that the by instance() delegate below resolves from di. context is a var
 * because setTimeSheetList reassigns it.
 */
class TimeSheetItemRecyclerAdapter (private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware
{
    // Starts empty, so getItemCount is 0 until setTimeSheetList is called. Entries are nullable in
    // type, but getItemViewType, onBindViewHolder and bindView all dereference them with !!, so a
    // null entry throws NullPointerException.
    private var listTimeSheetItem = ArrayList<TimeSheetItemModel?>()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    private var selectedPosition = -1

    // Resolved from the Kodein container closest to the context given at construction;
    // authDataHandler below is looked up through it on first access.
    override val di: DI by closestDI(context)
    // Supplies the three color strings used while binding. Each one goes through Color.parseColor,
    // so it must be a form that method accepts, such as #RRGGBB, or binding throws
    // IllegalArgumentException.
    private val authDataHandler: AuthDataHandler by instance()


    // viewType is what getItemViewType returned: 1 gives the plain layout, and anything else (only
    // 2 is ever returned) gives the layout with location fields. Both layouts use
    // TimeSheetItemViewHolder, whose bindView tests the item's viewType again, so the two checks
    // must stay in step.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        if (viewType == 1)
        {
            // Inflated against parent so the layout params apply, but not attached, because
            // RecyclerView attaches the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_time_sheet, parent, false)
            return TimeSheetItemViewHolder(view)
        }
        else
        {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_with_location_time_sheet, parent, false)
            return TimeSheetItemViewHolder(view)
        }

    }

    override fun getItemCount(): Int
    {
        return listTimeSheetItem.size
    }

    //bindvh
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)
    {
        // Marks this holder as not recyclable, so RecyclerView does not reuse its view for another
        // position while the flag is set.
        viewHolder.setIsRecyclable(false)

        // The cast holds because onCreateViewHolder creates only TimeSheetItemViewHolder.
        val timeSheetItemViewHolder = viewHolder as TimeSheetItemViewHolder
        timeSheetItemViewHolder.bindView(listTimeSheetItem[position])

        // Stored after bindView so the edit button handlers below read, at click time, the item
        // bound to this holder rather than a value captured earlier.
        timeSheetItemViewHolder.mCurrentPojo = listTimeSheetItem[position]

        val data = listTimeSheetItem[position]

        // Same test as in bindView and getItemViewType, so the ids looked up in each branch exist
        // in the inflated layout. An id from the other layout would make findViewById return null
        // and throw when it is used.
        if (data!!.viewType == 1)
        {
            // Background for the date block, derived from custom color 3 through getColorWithAlpha
            // with 0.05f. In both branches, color 3 goes to the day number, color 1 to in times,
            // in dates, in locations and in icons, and color 2 to their out counterparts.
            val trans5 = getColorWithAlpha(Color.parseColor(authDataHandler.getCustomColor3()), 0.05f)

            with(timeSheetItemViewHolder.itemView) {
                // The type 1 row uses a background rounded at top-left and bottom-left; the
                // location branch uses one rounded only at top-left.
                findViewById<RelativeLayout>(R.id.timeBack).background = getBackTopLeftBotLeftRoundCornerDrawablePlain(trans5)
                findViewById<TextView>(R.id.month).setTextColor(Color.parseColor(authDataHandler.getCustomColor3()) )
                findViewById<TextView>(R.id.fstInTime).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )
                findViewById<TextView>(R.id.fstInTimeDate).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )
                findViewById<TextView>(R.id.fstOutTime).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )
                findViewById<TextView>(R.id.fstOutTimeDate).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )
                findViewById<TextView>(R.id.secondInTime).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )
                findViewById<TextView>(R.id.secondInTimeDate).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )
                findViewById<TextView>(R.id.secondOutTime).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )
                findViewById<TextView>(R.id.secondOutTimeDate).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )
                ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.fstInImg),
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor1())))
                ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.fstOutImg),
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor2())))
                ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.secondInImg),
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor1())))
                ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.secondOutImg),
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor2())))
                // The shift icon exists only in the type 1 layout and takes color 2.
                ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.shiftIcon),
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor2())))
                // Set on every bind, replacing any earlier listener on this button. Both the
                // listener and mCurrentPojo are checked when the click happens, so a listener set
                // after binding still gets clicks, and nothing happens while none is set.
                findViewById<ImageView>(R.id.editBtnRight).setOnClickListener {
                    if (mOnItemClickListener != null && timeSheetItemViewHolder.mCurrentPojo != null)
                    {
                        mOnItemClickListener!!.onTimeSheetItemClick(timeSheetItemViewHolder.mCurrentPojo)

                    }
                }
            }

        }
        else
        {
            // Same alpha derivation as the type 1 branch, but this row gets the background rounded
            // only at top-left.
            val trans5 = getColorWithAlpha(Color.parseColor(authDataHandler.getCustomColor3()), 0.05f)
            timeSheetItemViewHolder.itemView.findViewById<RelativeLayout>(R.id.locationTimeBack).background = getBackTopLeftRoundCornerDrawablePlain(trans5)
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.monthLocation).setTextColor(Color.parseColor(authDataHandler.getCustomColor3()) )
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.fstLocationInTime).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.fstLocationInTimeDate).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.fstLocationOutTime).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.fstLocationOutTimeDate).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )

            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.secondLocationInTime).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.secondLocationInTimeDate).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )

            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.secondLocationOutTime).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.secondLocationOutTimeDate).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )

            // The location texts follow the same color split: in locations use color 1 and out
            // locations use color 2.
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.fstLocationIn).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.fstLocationOut).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )

            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.secondLocationIn).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()) )
            timeSheetItemViewHolder.itemView.findViewById<TextView>(R.id.secondLocationOut).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()) )

            ImageViewCompat.setImageTintList(timeSheetItemViewHolder.itemView.findViewById<ImageView>(R.id.fstLocationInImg),
                ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor1())))
            ImageViewCompat.setImageTintList(timeSheetItemViewHolder.itemView.findViewById<ImageView>(R.id.fstLocationOutImg),
                ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor2())))
            ImageViewCompat.setImageTintList(timeSheetItemViewHolder.itemView.findViewById<ImageView>(R.id.secondLocationInImg),
                ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor1())))
            ImageViewCompat.setImageTintList(timeSheetItemViewHolder.itemView.findViewById<ImageView>(R.id.secondLocationOutImg),
                ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor2())))

            // The location layout's edit button is editBtnBottom rather than editBtnRight; the
            // handler is otherwise identical.
            timeSheetItemViewHolder.itemView.findViewById<ImageView>(R.id.editBtnBottom)
                .setOnClickListener {
                    if (mOnItemClickListener != null && timeSheetItemViewHolder.mCurrentPojo != null)
                    {
                        mOnItemClickListener!!.onTimeSheetItemClick(timeSheetItemViewHolder.mCurrentPojo)

                    }
                }

        }

    }

    // Nested without inner, so it cannot reach the adapter's fields; color tinting and click
    // wiring therefore live in onBindViewHolder.
    class TimeSheetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        /**
         * Set by onBindViewHolder right after bindView. While it is null, edit button clicks are
         * ignored.
         */
        var mCurrentPojo: TimeSheetItemModel? = null

        /**
         * Fills texts and visibilities for either layout, keyed on the item's viewType in the same
         * way as getItemViewType. The argument must be non-null or the !! throws. Dates go through
         * getYYYYMMddddTHH and times through getTimeFormaHHMMAM, and date texts are written even
         * when they end up hidden.
         */
        fun bindView(thingsToDoItemModel: TimeSheetItemModel?)
        {

            if (thingsToDoItemModel!!.viewType == 1)
            {

                // Both the day label and the day number come from the first in date, through getEE
                // and getDD.
                itemView.findViewById<TextView>(R.id.monthText).text = getEE(thingsToDoItemModel.fstInDate)

                itemView.findViewById<TextView>(R.id.month).text = getDD(thingsToDoItemModel.fstInDate)

                itemView.findViewById<TextView>(R.id.fstInTime).text = getTimeFormaHHMMAM(thingsToDoItemModel.fstInTime)

                itemView.findViewById<TextView>(R.id.fstOutTime).text = getTimeFormaHHMMAM(thingsToDoItemModel.fstOutTime)

                itemView.findViewById<TextView>(R.id.fstInTimeDate).text = getYYYYMMddddTHH(thingsToDoItemModel.fstInDate)

                itemView.findViewById<TextView>(R.id.fstOutTimeDate).text = getYYYYMMddddTHH(thingsToDoItemModel.fstOutDate)

                itemView.findViewById<TextView>(R.id.secondInTimeDate).text = getYYYYMMddddTHH(thingsToDoItemModel.sndInDate)

                itemView.findViewById<TextView>(R.id.secondOutTimeDate).text = getYYYYMMddddTHH(thingsToDoItemModel.sndOutDate)


                // When isFstNightShift is true, the shift icon and the four date texts are shown
                // and midLay gets a top padding of 15; otherwise they are GONE and the top padding
                // is 0. setPadding takes pixels, so 15 is not scaled for screen density.
                if (thingsToDoItemModel.isFstNightShift)
                {
                    itemView.findViewById<RelativeLayout>(R.id.shiftIconLay).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fstInTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fstOutTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondInTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondOutTimeDate).visibility = View.VISIBLE

                    itemView.findViewById<RelativeLayout>(R.id.midLay).setPadding(5, 15, 5, 0)
                }
                else if (thingsToDoItemModel.isFstNightShift)
                {
                    itemView.findViewById<RelativeLayout>(R.id.shiftIconLay).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fstInTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fstOutTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondInTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondOutTimeDate).visibility = View.VISIBLE

                    itemView.findViewById<RelativeLayout>(R.id.midLay).setPadding(5, 15, 5, 0)

                }
                else
                {
                    // GONE removes the date texts from the layout entirely. The location branch
                    // uses INVISIBLE instead, which keeps their space.
                    itemView.findViewById<RelativeLayout>(R.id.shiftIconLay).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.fstInTimeDate).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.fstOutTimeDate).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.secondInTimeDate).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.secondOutTimeDate).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.midLay).setPadding(5, 0, 5, 0)

                }

                // The second in/out pair and the middle view are hidden only when both second
                // times equal this exact string. If only one matches, the pair is shown and both
                // times are formatted, e.g. sndInTime equal to the string and sndOutTime different
                // still shows secondLay.
                if (thingsToDoItemModel.sndInTime == "1901-01-01T00:00:00" && thingsToDoItemModel.sndOutTime == "1901-01-01T00:00:00")
                {
                    itemView.findViewById<LinearLayout>(R.id.secondLay).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.viewMiddle).visibility = View.GONE

                }
                else
                {
                    itemView.findViewById<LinearLayout>(R.id.secondLay).visibility = View.VISIBLE
                    itemView.findViewById<RelativeLayout>(R.id.viewMiddle).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondInTime).text = getTimeFormaHHMMAM(thingsToDoItemModel.sndInTime)
                    itemView.findViewById<TextView>(R.id.secondOutTime).text = getTimeFormaHHMMAM(thingsToDoItemModel.sndOutTime)
                }


            }
            else
            {
                itemView.findViewById<TextView>(R.id.monthTextLocation).text = getEE(thingsToDoItemModel.fstInDate)

                itemView.findViewById<TextView>(R.id.monthLocation).text = getDD(thingsToDoItemModel.fstInDate)

                itemView.findViewById<TextView>(R.id.fstLocationInTime).text = getTimeFormaHHMMAM(thingsToDoItemModel.fstInTime)

                itemView.findViewById<TextView>(R.id.fstLocationOutTime).text = getTimeFormaHHMMAM(thingsToDoItemModel.fstOutTime)

                itemView.findViewById<TextView>(R.id.fstLocationInTimeDate).text = getYYYYMMddddTHH(thingsToDoItemModel.fstInDate)

                itemView.findViewById<TextView>(R.id.fstLocationOutTimeDate).text = getYYYYMMddddTHH(thingsToDoItemModel.fstOutDate)

                itemView.findViewById<TextView>(R.id.secondLocationInTimeDate).text = getYYYYMMddddTHH(thingsToDoItemModel.sndInDate)

                itemView.findViewById<TextView>(R.id.secondLocationOutTimeDate).text = getYYYYMMddddTHH(thingsToDoItemModel.sndOutDate)

                // Location strings are shown as stored, with no formatting.
                itemView.findViewById<TextView>(R.id.fstLocationIn).text = thingsToDoItemModel.fstInLocation

                itemView.findViewById<TextView>(R.id.fstLocationOut).text = thingsToDoItemModel.fstOutLocation

                itemView.findViewById<TextView>(R.id.secondLocationIn).text = thingsToDoItemModel.sndInLocation

                itemView.findViewById<TextView>(R.id.secondLocationOut).text = thingsToDoItemModel.sndOutLocation


                // Same night-shift rule as the type 1 branch, applied to midLayLocation: a top
                // padding of 15 px when the flag is set, 0 otherwise.
                if (thingsToDoItemModel.isFstNightShift)
                {
                    itemView.findViewById<RelativeLayout>(R.id.shiftIconLayLocation).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fstLocationInTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fstLocationOutTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondLocationInTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondLocationOutTimeDate).visibility = View.VISIBLE


                    itemView.findViewById<RelativeLayout>(R.id.midLayLocation).setPadding(5, 15, 5, 0)
                }
                else if (thingsToDoItemModel.isFstNightShift)
                {
                    itemView.findViewById<RelativeLayout>(R.id.shiftIconLayLocation).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fstLocationInTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.fstLocationOutTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondLocationInTimeDate).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondLocationOutTimeDate).visibility = View.VISIBLE

                    itemView.findViewById<RelativeLayout>(R.id.midLayLocation).setPadding(5, 15, 5, 0)

                }
                else
                {
                    // INVISIBLE keeps the space of the date texts in the location layout, whereas
                    // the type 1 layout collapses them with GONE.
                    itemView.findViewById<RelativeLayout>(R.id.shiftIconLayLocation).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.fstLocationInTimeDate).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.fstLocationOutTimeDate).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.secondLocationInTimeDate).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.secondLocationOutTimeDate).visibility = View.INVISIBLE
                    itemView.findViewById<RelativeLayout>(R.id.midLayLocation).setPadding(5, 0, 5, 0)

                }

                // Same test on the second times as the type 1 branch. The second location times
                // are written only when the pair is shown.
                if (thingsToDoItemModel.sndInTime == "1901-01-01T00:00:00" && thingsToDoItemModel.sndOutTime == "1901-01-01T00:00:00")
                {
                    itemView.findViewById<LinearLayout>(R.id.secondLocationLay).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.viewLocationMiddle).visibility = View.GONE

                }
                else
                {
                    itemView.findViewById<LinearLayout>(R.id.secondLocationLay).visibility = View.VISIBLE
                    itemView.findViewById<RelativeLayout>(R.id.viewLocationMiddle).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.secondLocationInTime).text = getTimeFormaHHMMAM(thingsToDoItemModel.sndInTime)
                    itemView.findViewById<TextView>(R.id.secondLocationOutTime).text = getTimeFormaHHMMAM(thingsToDoItemModel.sndOutTime)
                }
            }

        }
    }

    // Keeps the caller's list object rather than a copy, so later changes the caller makes reach
    // the adapter but are not drawn until a notify call. notifyDataSetChanged makes RecyclerView
    // rebind every visible row.
    fun setTimeSheetList(listTimeSheetItem: ArrayList<TimeSheetItemModel?>, context: Context)
    {
        this.listTimeSheetItem = listTimeSheetItem
        this.context = context
        notifyDataSetChanged()
    }

    // Callback for the edit button in either layout. It receives the holder's current item, which
    // the click handler has already checked is non-null.
    interface OnItemClickListener
    {
        fun onTimeSheetItemClick(pojo: TimeSheetItemModel?)
    }

    // Passing null clears this adapter's listener.
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?)
    {
        mOnItemClickListener = onItemClickListener
    }

    // Delegates to RecyclerView.Adapter, which returns RecyclerView.NO_ID.
    override fun getItemId(position: Int): Long
    {
        return super.getItemId(position)
    }

    // Returns 1 when the item's viewType is 1 and 2 for any other value; for example, viewType 0
    // and viewType 3 both map to 2 and get the location layout. A null entry throws through the
    // !!.
    override fun getItemViewType(position: Int): Int
    {
        val data = listTimeSheetItem[position]
        return if (data!!.viewType == 1) 1 else 2
    }
}
