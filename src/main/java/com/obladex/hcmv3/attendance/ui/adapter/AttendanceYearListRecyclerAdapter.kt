/*
 * Shows year strings as selectable rows and reports a tapped year to a listener. setYearList
 * replaces the list, the context used for colors and fonts, and the selected position in one call,
 * then redraws. A tap records the row's position as the selection, redraws every row, and then
 * passes that row's year to the listener. Each bind picks one of three looks from the selection
 * and the row position: highlighted, last-row highlighted when nothing is selected, or plain.
 * Highlight colors come from an AuthDataHandler resolved through Kodein from the constructor
 * context.
 */
package com.obladex.hcmv3.attendance.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getColorWithAlpha
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlain
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class AttendanceYearListRecyclerAdapter(
        context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Replaced by setYearList and used for color and font lookups; the DI container still comes
     * from the constructor's context.
     */
    private var context: Context = context
    private var listOfYear = emptyList<String>()
    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Selected row position, where -1 means no selection; in that state the last row takes the
     * highlighted look.
     */
    private var index = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_year_text, parent, false)
        return YearViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfYear.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val yearViewHolder = viewHolder as YearViewHolder
        yearViewHolder.bindView(listOfYear[position])
        yearViewHolder.mCurrentPojo = listOfYear[position]
        yearViewHolder.itemView.setOnClickListener {
            // Calling notifyDataSetChanged rebinds all rows, so the old highlight goes back to
            // plain and this row is highlighted before the listener runs.
            index = position
            notifyDataSetChanged()
            if (mOnItemClickListener != null && yearViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(yearViewHolder.mCurrentPojo)
            }
        }
        // Uses customColor10 at 10% alpha; Color.parseColor throws IllegalArgumentException if the
        // stored string is not a parsable color.
        val greenAlphaColor = getColorWithAlpha(Color.parseColor(authDataHandler.customColor10), 0.1f)
        // With index 2 in a list of five years, only row 2 matches here, and rows 0, 1, 3 and 4
        // take the final plain branch.
        if (index != -1 && index == position) {
            yearViewHolder.itemView.mainLayout.background = getButtonBackDrawablePlain(greenAlphaColor, greenAlphaColor) as Drawable?
            yearViewHolder.itemView.textYearTxt.setTextColor(Color.parseColor(authDataHandler.customColor2))
            yearViewHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val typeface = ResourcesCompat.getFont(context, R.font.bariol_bold)
            yearViewHolder.itemView.textYearTxt.typeface = typeface
        } else if (index == -1) {
            // With no selection and five years, row 4 (itemCount - 1) gets the tinted fill with
            // clr_cll_shadow as the second color and bold 14sp text, while rows 0 to 3 stay plain.
            if (position == itemCount - 1) {
                yearViewHolder.itemView.mainLayout.background = getButtonBackDrawablePlain(greenAlphaColor, ContextCompat.getColor(context, R.color.clr_cll_shadow)) as Drawable?
                yearViewHolder.itemView.textYearTxt.setTextColor(Color.parseColor(authDataHandler.customColor2))
                yearViewHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val typeface = ResourcesCompat.getFont(context, R.font.bariol_bold)
                yearViewHolder.itemView.textYearTxt.typeface = typeface
            } else {
                yearViewHolder.itemView.mainLayout.background = getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white), ContextCompat.getColor(context, R.color.text_color_white)) as Drawable?
                yearViewHolder.itemView.textYearTxt.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                yearViewHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val typeface = ResourcesCompat.getFont(context, R.font.bariol_regular)
                yearViewHolder.itemView.textYearTxt.typeface = typeface
            }
        } else {
            // Each branch sets background, color, size and typeface, because a recycled holder
            // would otherwise keep the previous row's style.
            yearViewHolder.itemView.mainLayout.background = getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white), ContextCompat.getColor(context, R.color.text_color_white)) as Drawable?
            yearViewHolder.itemView.textYearTxt.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
            yearViewHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val typeface = ResourcesCompat.getFont(context, R.font.bariol_regular)
            yearViewHolder.itemView.textYearTxt.typeface = typeface
        }
    }

    /**
     * selectPosition is stored as given; passing -1 makes the last row show the highlighted look.
     */
    fun setYearList(listOfYears: List<String>, context: Context, selectPosition: Int) {
        this.listOfYear = listOfYears
        this.context = context
        this.index = selectPosition
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: AttendanceYearListRecyclerAdapter.OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: String?)
    }


    /**
     * mCurrentPojo holds the year from the latest bind, and the click handler reads the year from
     * it.
     */
    class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: String? = null
        fun bindView(year: String?) {
            itemView.textYearTxt.text = year
        }
    }

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null
}

// The views of list_item_year_text this adapter reaches from a row's view, looked up by id.
private val View.mainLayout: android.widget.RelativeLayout get() = findViewById(R.id.mainLayout)
/**
 * Each access runs findViewById again, so every styling step repeats the lookup.
 */
private val View.textYearTxt: android.widget.TextView get() = findViewById(R.id.textYearTxt)
