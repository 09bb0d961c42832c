/*
 * A RecyclerView adapter shows a list of year strings and highlights one selected row. setYearList
 * replaces the list, the context and the selected index, then redraws. onBindViewHolder sets each
 * row's text and click handler, then styles the row. A click stores that row as the selection,
 * rebinds every row and passes the year to the listener, if one is set. With no selection (index
 * -1), the last row is highlighted. The highlight colors come from AuthDataHandler's
 * customColor10, at 10% alpha, and customColor2.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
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

/**
 * context is a var because setYearList can swap it, and each bind reads its colors and fonts.
 */
class YearListRecyclerAdapter(private var context : Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    /**
     * The container comes from the constructor's context; authDataHandler is looked up lazily, on
     * first use during binding.
     */
    override val di by closestDI(context)

    private val authDataHandler by instance<AuthDataHandler>()

    private var listOfYear: List<String> = emptyList()
    /**
     * Position of the selected row; -1 means none has been chosen yet.
     */
    private var index : Int = -1
    interface OnItemClickListener {
        fun onItemClick(pojo: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_year_text, parent, false)
        return YearViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listOfYear.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = viewHolder as YearViewHolder
        mHolder.bindView(listOfYear[position])
        mHolder.mCurrentPojo = listOfYear[position]
        // The lambda keeps the position from bind time. notifyDataSetChanged rebinds every row,
        // which clears the old highlight. The listener is called only when it is set and the
        // holder has a year.
        mHolder.itemView.setOnClickListener {
            index = position
            notifyDataSetChanged()
            if (mOnItemClickListener != null && mHolder.mCurrentPojo != null)
                mOnItemClickListener!!.onItemClick(mHolder.mCurrentPojo)
        }
        // Color.parseColor throws IllegalArgumentException if customColor10 is not a recognized
        // color string.
        val primaryOpacity = Color.parseColor(authDataHandler.customColor10).getColorWithAlpha(0.1F)

        // Example: with three years and index -1, only row 2 gets the bold 14sp highlight; after a
        // tap on row 0, index is 0 and only row 0 is highlighted.
        when{
            index == -1 -> {
                if(position == itemCount-1){  //no selection yet: highlight the last item
                    // The default highlight passes the shadow color as
                    // getButtonBackDrawablePlain's argument, whereas an explicit selection passes
                    // primaryOpacity.
                    mHolder.itemView.mainLayout.background = primaryOpacity.getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.clr_cll_shadow))
                    mHolder.itemView.textYearTxt.setTextColor(Color.parseColor(authDataHandler.customColor2))
                    mHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                    val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.bariol_bold)
                    mHolder.itemView.textYearTxt.typeface = typeface
                }else{
                    mHolder.itemView.mainLayout.background = ContextCompat.getColor(context, R.color.text_color_white).getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white))
                    mHolder.itemView.textYearTxt.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                    mHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)
                    val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.bariol_regular)
                    mHolder.itemView.textYearTxt.typeface = typeface

                }
            }
            index == position -> {
                mHolder.itemView.mainLayout.background = primaryOpacity.getButtonBackDrawablePlain(primaryOpacity)
                mHolder.itemView.textYearTxt.setTextColor(Color.parseColor(authDataHandler.customColor2))
                mHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.bariol_bold)
                mHolder.itemView.textYearTxt.typeface = typeface

            }
            else -> {
                mHolder.itemView.mainLayout.background = ContextCompat.getColor(context, R.color.text_color_white).getButtonBackDrawablePlain(ContextCompat.getColor(context, R.color.text_color_white))
                mHolder.itemView.textYearTxt.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                mHolder.itemView.textYearTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)
                val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.bariol_regular)
                mHolder.itemView.textYearTxt.typeface = typeface

            }
        }


    }

    /**
     * Held per adapter instance, so setOnItemClickListener on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * A selectPosition of -1 falls back to highlighting the last row; a value that matches no
     * position leaves every row plain.
     */
    fun setYearList(listOfYears: List<String>, context: Context, selectPosition : Int) {
        this.listOfYear = listOfYears
        this.context = context
        this.index = selectPosition
        notifyDataSetChanged()
    }

    class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the year bound to this row, read by the click handler.
         */
        var mCurrentPojo: String? = null
        fun bindView(year: String?) {
            itemView.textYearTxt.text = year
        }
    }

    /**
     * Passing null removes the listener, so clicks still move the selection but notify no one.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }


}

// The views of list_item_year_text this adapter reaches from a row's view, looked up by id.
private val View.mainLayout: android.widget.RelativeLayout get() = findViewById(R.id.mainLayout)
/**
 * Each access runs findViewById again; nothing is cached per holder.
 */
private val View.textYearTxt: android.widget.TextView get() = findViewById(R.id.textYearTxt)
