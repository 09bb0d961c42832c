/*
 * Shows a list of year strings as tappable rows and marks one row as highlighted. setYearList
 * replaces the list, the context and the highlighted position, then redraws every row.
 * onBindViewHolder sets each row's text and picks its style from index: when index is -1 the last
 * row is highlighted, otherwise the row at index is. A click stores that row's position in index,
 * redraws all rows and passes the row's year to the listener, if one is set. The highlight colors
 * come from AuthDataHandler, which is found through the Kodein DI of the constructor context.
 */
package com.obladex.hcmv3.leave.ui.adapter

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

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getColorWithAlpha
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlain
import com.obladex.hcmv3.leave.R


import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class CancelLeaveYearListRecyclerAdapter(private var context : Context ): RecyclerView.Adapter<RecyclerView.ViewHolder>(),DIAware {

    /**
     * The DI is bound to the constructor context, so replacing context in setYearList changes the
     * colors and fonts source but not the DI.
     */
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    private var listOfYear: List<String> = emptyList()
    // -1 means no year has been selected yet; the last item is highlighted then
    private var index = -1

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    // Keep a reference to the OnItemClickListener
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, since RecyclerView adds rows itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_year_text, parent, false)
        return YearViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listOfYear.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as YearViewHolder).bindView(listOfYear[position])
        viewHolder.mCurrentPojo = listOfYear[position]
        (viewHolder as YearViewHolder).itemView.setOnClickListener(View.OnClickListener {
            // The position is the one captured when this row was bound. notifyDataSetChanged below
            // rebinds every row, so each handler is refreshed with the current position.
            index = position
            // A full redraw is needed so the previously highlighted row goes back to plain style
            // and the clicked row takes the highlight.
            notifyDataSetChanged()
            if (mOnItemClickListener != null) {
                if (viewHolder.mCurrentPojo != null) {
                    mOnItemClickListener!!.onItemClick(viewHolder.mCurrentPojo)
                }
            }
        })

        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color.
        val mainColor = Color.parseColor(authDataHandler.getCustomColor10())
        val drawableColor = mainColor.getColorWithAlpha(0.1F)
        // Each branch sets the background, text color, size and typeface, because a recycled
        // holder keeps the previous row's style. For example, with three years and index -1, rows
        // 0 and 1 are plain and row 2 is highlighted. After row 0 is clicked, index becomes 0, so
        // row 0 is highlighted and row 2 is plain.
        if(index == -1){
           if(position == itemCount-1){
                // The default highlight passes the shadow color as the second argument, where a
                // chosen row passes drawableColor for both.
                viewHolder.itemView.mainLayout.background = getButtonBackDrawablePlain(
                    drawableColor,
                    ContextCompat.getColor(context, R.color.clr_cll_shadow)
                ) as Drawable
                viewHolder.itemView.textYearTxt.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
                viewHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14F)
                viewHolder.itemView.textYearTxt.typeface = ResourcesCompat.getFont(context, R.font.bariol_bold)
            }else{
               viewHolder.itemView.mainLayout.background = getButtonBackDrawablePlain(
                   ContextCompat.getColor(context,R.color.text_color_white),
                   ContextCompat.getColor(context, R.color.text_color_white)
               ) as Drawable
               viewHolder.itemView.textYearTxt.setTextColor(ContextCompat.getColor(context,R.color.primary_text))
               viewHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,12F)
               viewHolder.itemView.textYearTxt.typeface = ResourcesCompat.getFont(context, R.font.bariol_regular)
            }
        }else{
            if(index == position){
                viewHolder.itemView.mainLayout.background = getButtonBackDrawablePlain(
                    drawableColor,
                    drawableColor
                ) as Drawable
                viewHolder.itemView.textYearTxt.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
                viewHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14F)
                viewHolder.itemView.textYearTxt.typeface = ResourcesCompat.getFont(context, R.font.bariol_bold)
            }else{
                viewHolder.itemView.mainLayout.background = getButtonBackDrawablePlain(
                    ContextCompat.getColor(context,R.color.text_color_white),
                    ContextCompat.getColor(context, R.color.text_color_white)
                ) as Drawable
                viewHolder.itemView.textYearTxt.setTextColor(ContextCompat.getColor(context,R.color.primary_text))
                viewHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,12F)
                viewHolder.itemView.textYearTxt.typeface = ResourcesCompat.getFont(context, R.font.bariol_regular)
            }
        }
    }

    /**
     * selectPosition is used as given. A value of -1 brings back the last-row default. A value
     * outside the list matches no position, so every row is drawn plain.
     */
    fun setYearList(
        listOfYears: List<String>,
        context: Context,
        selectPosition:Int
    ) {
        this.listOfYear = listOfYears
        this.context = context
        this.index = selectPosition
        notifyDataSetChanged()
    }

    /**
     * mCurrentPojo keeps the year bound to this holder, and the click handler reads it from there.
     */
    class YearViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: String? = null
        fun bindView(
            year: String?
        ) {
            itemView.textYearTxt.text = year
        }
    }

    /**
     * Passing null removes the listener. Clicks still move the highlight but report nothing.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Interface definition for a callback to be invoked when an item in this
     * RecyclerView has been clicked.
     */
    interface OnItemClickListener {

        /**
         * Callback method to be invoked when an item in this RecyclerView has
         * been clicked.
         *
         * @param pojo the year of the clicked item
         */
        fun onItemClick(pojo: String?)
    }
}

// The views of list_item_year_text this adapter reaches from a row's view, looked up by id.
private val View.mainLayout: android.widget.RelativeLayout get() = findViewById(R.id.mainLayout)
/**
 * Each access runs findViewById again, so every bind repeats these lookups.
 */
private val View.textYearTxt: android.widget.TextView get() = findViewById(R.id.textYearTxt)
