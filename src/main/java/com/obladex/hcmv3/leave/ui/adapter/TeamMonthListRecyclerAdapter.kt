/*
 * Shows month labels in a RecyclerView and highlights one row: the device calendar's current month
 * until a selection index is set, then the selected row. setMonthList swaps in the labels, the
 * context and the selected index, then redraws every row. Tapping a row stores its position,
 * redraws every row, and then passes the label and position to the registered listener. Highlight
 * colours come from colour strings on the injected AuthDataHandler and are parsed again on each
 * bind.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getColorWithAlpha
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlain
import com.obladex.hcmv3.leave.R

import java.util.Calendar

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TeamMonthListRecyclerAdapter(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),DIAware {

    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    private var listOfMonth: List<String> = emptyList()
    /**
     * -1 means nothing is selected, so the current month is highlighted; any other value is the
     * row position to highlight. A value outside the list leaves every row unhighlighted.
     */
    private var index = -1
    var mainCalendar = Calendar.getInstance()
    /**
     * Calendar.MONTH is zero-based, so in March this is 2 and row 2 is highlighted; that row is
     * March only when row 0 is January. The value is read once, so changing mainCalendar later
     * does not update it.
     */
    var month = mainCalendar.get(Calendar.MONTH)

    // Kept per instance, so each adapter holds only its own listener.
    private var mOnItemClickListener: OnItemClickListener? = null

    companion object {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_month_text, parent, false)
        return MonthViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listOfMonth.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a MonthViewHolder for every view type.
        val monthViewHolder = viewHolder as MonthViewHolder
        monthViewHolder.bindView(listOfMonth.get(position))
        monthViewHolder.mCurrentPojo = listOfMonth.get(position)
        // The handler captures the position from bind time. notifyDataSetChanged rebinds every
        // row, which restyles the rows and refreshes those captured positions before the listener
        // runs.
        monthViewHolder.itemView.setOnClickListener {
            index = position
            notifyDataSetChanged()
            if (mOnItemClickListener != null && monthViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(monthViewHolder.mCurrentPojo, index)
            }
        }

        // Color.parseColor throws IllegalArgumentException if customColor10 is not a valid colour
        // string, so any bad value fails every bind.
        val color1= Color.parseColor(authDataHandler.customColor10).getColorWithAlpha(0.1F)

        // No explicit selection yet: highlight the current month
        if (index == -1) {
            if (position == month) {
                // The current-month style passes the shadow colour as the second drawable colour,
                // while the selected style below passes the tint for both.
                monthViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background = getButtonBackDrawablePlain(color1,
                    ContextCompat.getColor(context, R.color.clr_cll_shadow))

                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).setTextColor(Color.parseColor(authDataHandler.customColor2))
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                val face = ResourcesCompat.getFont(context, R.font.bariol_bold)
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).typeface = face

            } else {
                // Each branch sets the background, text colour, size and typeface, because
                // recycled views keep whatever style their last row had.
                monthViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background = getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white),
                    ContextCompat.getColor(context, R.color.text_color_white))

                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                val face = ResourcesCompat.getFont(context, R.font.bariol_regular)
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).typeface = face

            }

        } else {
            if (index == position) {
                monthViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background = getButtonBackDrawablePlain(color1,
                    color1)
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).setTextColor(Color.parseColor(authDataHandler.customColor2))
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                val face = ResourcesCompat.getFont(context, R.font.bariol_bold)
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).typeface = face

            } else {

                monthViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background = getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white),
                    ContextCompat.getColor(context, R.color.text_color_white))
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                val face = ResourcesCompat.getFont(context, R.font.bariol_regular)
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).typeface = face
            }


        }

    }

    class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: String? = null

        /**
         * Sets only the text; onBindViewHolder applies all styling.
         */
        fun bindView(year: String?) {
            itemView.findViewById<TextView>(R.id.textMonthTxt).text = year

        }
    }

    /**
     * selectPosition replaces any earlier tap selection; passing -1 brings back the current-month
     * highlight.
     */
    fun setMonthList(listOfMonth: List<String>, context: Context, selectPosition: Int) {

        this.listOfMonth = listOfMonth
        this.context = context
        this.index = selectPosition

        notifyDataSetChanged()
    }

    /**
     * Passing null clears the listener, so a tap then only moves the highlight.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: String?, position: Int)
    }

}
