/*
 * Shows a list of year strings as pill-shaped rows and keeps one selected position, which is
 * styled apart from the rest. setYearList replaces the list, context and selected index, then
 * redraws every row. Tapping a row in onBindViewHolder stores that position as the selection,
 * redraws all rows and then passes the row's year to the registered listener. Each bind works out
 * the row's style from the stored index, with highlight colors read from AuthDataHandler, which
 * Kodein resolves from the closest DI of the constructor context.
 */
package com.obladex.hcmv3.payslip.ui.adapter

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
import app.util.pillOutlined
import app.util.ColorVariant.Companion.scaleAlpha as getColorWithAlpha
import com.obladex.hcmv3.payslip.R
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class YearListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    private var listOfYear: List<String> = emptyList()
    /**
     * Used to resolve colors and fonts while binding; setYearList replaces it, so resources come
     * from the context passed most recently.
     */
    private  var context = context
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * The selected position; -1 means nothing is chosen yet. Any other value that matches no row,
     * such as 5 with three years, leaves every row plain.
     */
    private var index = -1

    override val di by closestDI(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_year_text, parent, false)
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
            // The position captured at bind time is stored. notifyDataSetChanged then rebinds
            // every row, so the old highlight is cleared and the new one is drawn before the
            // listener runs.
            index = position
            notifyDataSetChanged()
            if (mOnItemClickListener != null && yearViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(yearViewHolder.mCurrentPojo)
            }
        }
        // Both custom color strings must be valid for Color.parseColor, which throws
        // IllegalArgumentException otherwise, so a bad stored value fails every bind.
        val topColor = Color.parseColor(authDataHandler.getCustomColor10())
        // Derived from topColor with factor 0.1f. It is the first pillOutlined argument for the
        // default highlight and both arguments for an explicit selection.
        val result = getColorWithAlpha(topColor, 0.1f)
        // With no selection yet, the last year is shown as highlighted
        if (index == -1) {
            // With years ["2022","2023","2024"], itemCount is 3, so only position 2 matches. A
            // single-year list highlights its only row.
            if (position == (itemCount - 1)) {
                yearViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                    pillOutlined(
                        result, ContextCompat.getColor(
                            context,
                            R.color.clr_cll_shadow
                        )
                    )
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                val typeface = ResourcesCompat.getFont(context, R.font.bariol_bold)

                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTypeface(typeface)
            } else {
                // Every branch sets background, text color, size and typeface. Recycled row views
                // keep the styling from earlier binds, so a branch that skipped one of these would
                // show stale styling.
                yearViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                    pillOutlined(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_white
                        ), ContextCompat.getColor(context, R.color.text_color_white)
                    )
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                val typeface = ResourcesCompat.getFont(context, R.font.bariol_regular)

                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTypeface(typeface)
            }
        } else {
            // An explicit selection uses the tinted color for both pillOutlined arguments, while
            // the default highlight pairs it with the shadow color.
            if (index == position) {
                yearViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                    pillOutlined(
                        result, result
                    )
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                val typeface = ResourcesCompat.getFont(context, R.font.bariol_bold)

                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTypeface(typeface)
            } else {
                yearViewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                    pillOutlined(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_white
                        ), ContextCompat.getColor(context, R.color.text_color_white)
                    )
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                val typeface = ResourcesCompat.getFont(context, R.font.bariol_regular)

                yearViewHolder.itemView.findViewById<TextView>(R.id.textYearTxt)
                    .setTypeface(typeface)
            }
        }
    }

    class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(year: String?) {
            itemView.findViewById<TextView>(R.id.textYearTxt).text = year
        }

        /**
         * The year bound to this holder, set right after bindView. The click handler calls the
         * listener only when both this value and the listener are non-null.
         */
        var mCurrentPojo: String? = null

    }

    /**
     * Passing null stops the callbacks, but a tap still moves the highlight.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: String?)
    }

    /**
     * selectPosition becomes the index with no range check. Passing -1 falls back to highlighting
     * the last year.
     */
    fun setYearList(listOfYears: List<String>, context: Context, selectPosition: Int) {
        listOfYear = listOfYears
        this.context = context
        index = selectPosition
        notifyDataSetChanged()
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
}
