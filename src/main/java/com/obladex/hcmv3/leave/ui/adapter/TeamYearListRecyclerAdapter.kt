/*
 * Shows a list of year strings as rows and highlights exactly one of them. The row at index is
 * highlighted, and with index at -1 the last row is highlighted instead. A row click stores its
 * position in index, redraws every row through notifyDataSetChanged, and then passes the row's
 * year to the registered OnItemClickListener. setYearList replaces the years, the context and the
 * selection together and redraws. Colors come from AuthDataHandler custom colors, which are parsed
 * on every bind.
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

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TeamYearListRecyclerAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di by closestDI(context)
    /**
     * Resolved lazily from the di container obtained through closestDI on the constructor's
     * context.
     */
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Used for colors and fonts, and replaced by each setYearList call.
     */
    private var context: Context
    private var listOfYear = emptyList<String>()
    /**
     * Position of the chosen row, or -1 when nothing has been chosen yet.
     */
    private var index = -1

    init {
        this.context = context
    }

    /**
     * Held per adapter instance, so setOnItemClickListener on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(pojo: String?)
    }

    /**
     * Passing null stops click reports, but the selection highlight still moves on click.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_year_text, parent, false)
        return YearViewHolder(itemView)
    }

    override fun getItemCount(): Int = listOfYear.size

    /**
     * Every branch sets the background, text color, size and font, because recycled holders would
     * otherwise keep the styling of the row they showed before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val yearViewHolder = viewHolder as YearViewHolder
        yearViewHolder.bindView(listOfYear[position])
        yearViewHolder.mCurrentPojo = listOfYear[position]
        // For example, with three years and index -1, row 2 is highlighted; clicking row 0 sets
        // index to 0, so row 0 becomes highlighted and row 2 becomes plain.
        yearViewHolder.itemView.setOnClickListener {
                index = position
                notifyDataSetChanged()

            // The listener is only called when a year was bound to this holder.
            if (mOnItemClickListener != null && yearViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(yearViewHolder.mCurrentPojo)
            }
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so custom
        // color 10 must be a valid color string.
        val baseColor = Color.parseColor(authDataHandler.getCustomColor10())
        val selectedColor = getColorWithAlpha(baseColor, 0.1f)

        // With no selection the last year is highlighted
        if(index == -1){
            // This default highlight passes the shadow resource as the second color, unlike an
            // explicit selection, which passes selectedColor twice.
            if (position == itemCount - 1) {
                yearViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background = getButtonBackDrawablePlain(selectedColor,
                    ContextCompat.getColor(context, R.color.clr_cll_shadow))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                val myTypeface = ResourcesCompat.getFont(context, R.font.bariol_bold)
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).typeface = myTypeface
            }
            else{
                yearViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background = getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white),
                    ContextCompat.getColor(context, R.color.text_color_white))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                val myTypeface = ResourcesCompat.getFont(context, R.font.bariol_regular)
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).typeface = myTypeface
            }

        }
        else{
            // Once any selection exists, the last row loses its default highlight unless it is the
            // selected one.
            if(index == position){
                yearViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background = getButtonBackDrawablePlain(selectedColor,
                    selectedColor)
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                val myTypeface = ResourcesCompat.getFont(context, R.font.bariol_bold)
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).typeface = myTypeface
            }
            else{
                yearViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background = getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white),
                    ContextCompat.getColor(context, R.color.text_color_white))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                val myTypeface = ResourcesCompat.getFont(context, R.font.bariol_regular)
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt).typeface = myTypeface
            }
        }
    }

    /**
     * selectPosition becomes index directly, so -1 falls back to highlighting the last year.
     */
    fun setYearList(listOfYears: List<String>, context: Context, selectPosition: Int) {
        this.listOfYear = listOfYears
        this.context = context
        index = selectPosition
        notifyDataSetChanged()
    }


    class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set in onBindViewHolder right after bindView and read by the click listener.
         */
        var mCurrentPojo: String? = null

        fun bindView(year: String?) {
            itemView.findViewById<TextView>(R.id.textYearTxt).text = year
                }
    }


    }
