/*
 * Shows a list of month labels and highlights one of them, reporting taps to a single optional
 * listener. The field index holds the chosen position, with -1 meaning none. While it is -1, the
 * row whose position equals the current calendar month is highlighted. Both a tap and setMonthList
 * change index and then redraw every row, so onBindViewHolder alone decides each row's style.
 */
package com.obladex.hcmv3.attendance.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getColorWithAlpha
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlain
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.Calendar

class AttendanceMonthListRecyclerAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        DIAware {

    private var listOfMonth = listOf<String>()
    /**
     * -1 means nothing has been chosen, and binding then falls back to month. Any other value is
     * the highlighted position.
     */
    private var index = -1
    override val di by closestDI(context)
    private val authDataHandler :AuthDataHandler by instance()
    var mainCalendar: Calendar = Calendar.getInstance()
    /**
     * Calendar.MONTH is 0-based and read once when the adapter is created. For example, in March
     * it is 2, so the third row is highlighted by default.
     */
    var month: Int = mainCalendar.get(Calendar.MONTH)
    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_month_text, parent, false)
        return MonthViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listOfMonth.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var monthViewHolder = viewHolder as MonthViewHolder
        monthViewHolder.bindView(this.listOfMonth[position])
        monthViewHolder.mCurrentPojo = listOfMonth.get(position)

        monthViewHolder.itemView.setOnClickListener {
            // The position is captured when the row is bound, and notifyDataSetChanged rebinds
            // every row, so the highlight moves to the tapped row and the old one is reset.
            this@AttendanceMonthListRecyclerAdapter.index = position
            notifyDataSetChanged()
            if (mOnItemClickListener != null && monthViewHolder.mCurrentPojo != null) {
                // The listener gets the tapped label and the new index, which is the same value as
                // position.
                mOnItemClickListener!!.onItemClick(monthViewHolder.mCurrentPojo,this@AttendanceMonthListRecyclerAdapter.index)
            }

        }
        // The highlight tint is computed on every bind, whether or not it is used.
        // Color.parseColor throws IllegalArgumentException if customColor10 is not a colour string
        // it can parse.
        val c = getColorWithAlpha(Color.parseColor(authDataHandler.customColor10), 0.1f)

        // Every branch sets all four properties (background, text colour, text size and typeface),
        // because recycled holders would otherwise keep the style of a row they showed before.
        if (index == -1) {
            // Default highlight: the current-month row gets the tint, the customColor2 text
            // colour, and 14sp bold text. This background pairs the tint with the clr_cll_shadow
            // colour, while the chosen-row branch below passes the tint twice.
            if (position == month) {
                monthViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                        getButtonBackDrawablePlain(c, ContextCompat.getColor(context, R.color.clr_cll_shadow))
                monthViewHolder.itemView.findViewById<TextView>(R.id.textMonthTxt).setTextColor(Color.parseColor(authDataHandler.customColor2))
                monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.bariol_bold)
                (monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt)).typeface = typeface
            } else {
                // Unhighlighted rows get a plain white background, primary_text colour and 12sp
                // regular text. The same styling repeats in the else branch below.
                monthViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                        getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white),
                                ContextCompat.getColor(context,R.color.text_color_white))
                monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt).setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.bariol_regular)
                (monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt)).typeface = typeface
            }
        } else {
            // Once index is set, only that row is highlighted, even when it differs from the
            // current month.
            if (index == position) {
                monthViewHolder.itemView.findViewById<RelativeLayout?>(R.id.mainLayout).background =
                        getButtonBackDrawablePlain(c, c)
                monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt).setTextColor(Color.parseColor(authDataHandler.customColor2))
                monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.bariol_bold)
                (monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt)).typeface = typeface
            } else {
                monthViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                        getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white), ContextCompat.getColor(context,R.color.text_color_white))
                monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt).setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.bariol_regular)
                (monthViewHolder.itemView.findViewById<TextView?>(R.id.textMonthTxt)).typeface = typeface
            }
        }
    }

    /**
     * Replaces the labels and the context used for resources, and sets the selection. Passing -1
     * as selectPosition returns to highlighting the current month. Any position is accepted
     * without a range check, and one outside the list simply matches no row.
     */
    fun setMonthList(listOfMonth: List<String>, context: Context, selectPosition: Int) {
        this.listOfMonth = listOfMonth
        this.context = context
        index = selectPosition
        notifyDataSetChanged()
    }

    public fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: String?, position: Int)
    }

    class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: String? = null

        /**
         * The parameter is named year, but it receives each row's label from listOfMonth.
         */
        public fun bindView(year: String?) {
            itemView.findViewById<TextView?>(R.id.textMonthTxt).text = year
        }
    }
}
