/*
 * Renders a list of day strings as date cells, each string being a day name followed by date
 * digits, and highlights one of them. setDaysList supplies the strings, the context used for
 * resources and the selected position, then redraws every row. onBindViewHolder splits each
 * string, shows the digits and styles the cell from the shared index field. A click stores that
 * row's position in the same index, rebinds all rows and then notifies the optional listener.
 * While index is -1, the cell matching today's day of the month is highlighted instead.
 */
package com.obladex.hcmv3.worksheet.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.worksheet.R
import java.util.Calendar
import kotlinx.android.synthetic.main.list_item_day_list.view.*
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Kodein resolution uses the context given to the constructor. A context passed later to
 * setDaysList replaces only the one used for colors, fonts and strings.
 */
class DayListRecyclerAdapter(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    // ---------Dependency Injection---------
    override val di by closestDI(context)
    /**
     * Source of the custom color strings. Each one is parsed with Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse.
     */
    private val authDataHandler: AuthDataHandler by instance()

    // ---------Data Members---------
    private var listOfDays: List<String> = listOf() // To store the list of date month.
    private var index: Int = -1 // Selected position; -1 highlights the current day of the month.
    /**
     * Created once with the adapter, so the day of the month it reports stays fixed at its
     * creation time.
     */
    private var calendar = Calendar.getInstance()


    // ---------Inner Class---------
    class DaysViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: String? = null // The day entry bound to this view.

        // Only the date digits are written to the cell; all styling is applied in
        // onBindViewHolder.
        fun bindView(day: String?, dDate: String) {
            itemView.txtDate.text = dDate

        }


    }

    // ---------OnItemClickListener---------
    interface OnItemClickListener {
        /**
         * Receives the bound day string and its adapter position.
         */
        fun onItemClick(pojo: String?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_day_list, parent, false)
        return DaysViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfDays.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each entry needs a non-digit followed by a digit: "Mon12" splits into "Mon" and "12".
        // Without such a boundary the split yields one element and reading index 1 throws.
        val ddmmString: String = listOfDays[position]
        // Split between the day name and the date digits.
        val dayName = ddmmString.split(Regex("(?<=\\D)(?=\\d)")).toTypedArray()[0]
        val ddate = ddmmString.split(Regex("(?<=\\D)(?=\\d)")).toTypedArray()[1]

        (holder as DaysViewHolder).bindView(listOfDays[position], ddate)
        holder.mCurrentPojo = listOfDays[position]

        // The click uses the position from this bind. Setting index and calling
        // notifyDataSetChanged rebinds every row, which clears the old highlight and sends this
        // row into the position branch.
        holder.itemView.setOnClickListener {
            index = position
            notifyDataSetChanged()
            if (mOnItemClickListener != null && holder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(holder.mCurrentPojo, position)
            }
        }

        // Branches are checked in order: -1 means no explicit selection, a match with position
        // marks the selected row, and every other row gets the plain style.
        when (index) {
            -1 -> {

                // DAY_OF_MONTH counts from 1 and positions count from 0, so on the 5th of the
                // month position 4 is highlighted.
                if (position == calendar.get(Calendar.DAY_OF_MONTH) - 1) {

                    holder.itemView.txtDate.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.text_color_white
                        )
                    )
                    holder.itemView.txtDate
                        .setTextColor(Color.parseColor(authDataHandler.customColor1))


                    // Highlighted cells use 13sp against 12sp for the rest. Every branch sets
                    // size, colors and font, so a recycled view does not keep the previous row's
                    // style.
                    holder.itemView.txtDate.textSize = 13F
                    val typeface: Typeface? =
                        ResourcesCompat.getFont(context!!, R.font.bariol_bold)
                    val textView: TextView = holder.itemView.txtDate
                    textView.setTypeface(typeface)

                } else {
                    holder.itemView.txtDate.setBackgroundColor(Color.parseColor(authDataHandler.customColor4))


                    // Day names are compared case-insensitively with the Saturday and Sunday
                    // string resources, so list entries must use the same wording as those
                    // resources.
                    if (dayName.equals(context!!.resources.getString(R.string.work_sheet_date_adapter_sat), ignoreCase = true) || dayName.equals(
                            context!!.resources.getString(R.string.work_sheet_date_adapter_sun),
                            ignoreCase = true
                        )
                    ) {

                        holder.itemView.txtDate
                            .setTextColor(Color.parseColor(authDataHandler.customColor2))

                    } else {
                        holder.itemView.txtDate
                            .setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.primary_text
                                )
                            )
                    }

                    holder.itemView.txtDate.textSize = 12F
                    val typeface: Typeface? =
                        ResourcesCompat.getFont(context!!, R.font.bariol_bold)
                    val textView: TextView = holder.itemView.txtDate
                    textView.setTypeface(typeface)

                }
            }
            // Reached only when index equals this row's position, including a selectPosition
            // passed to setDaysList.
            position -> {
                holder.itemView.txtDate.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.text_color_white
                    )
                )
                holder.itemView.txtDate
                    .setTextColor(Color.parseColor(authDataHandler.customColor1))

                holder.itemView.txtDate.textSize = 13F
                val typeface: Typeface? = ResourcesCompat.getFont(context!!, R.font.bariol_bold)
                val textView: TextView = holder.itemView.txtDate
                textView.setTypeface(typeface)
            }
            else -> {

                holder.itemView.txtDate.setBackgroundColor(Color.parseColor(authDataHandler.customColor4))

                if (dayName.equals(context!!.resources.getString(R.string.work_sheet_date_adapter_sat), ignoreCase = true) || dayName.equals(
                        context!!.resources.getString(R.string.work_sheet_date_adapter_sun), ignoreCase = true)
                ) {
                    holder.itemView.txtDate
                        .setTextColor(Color.parseColor(authDataHandler.customColor2))

                } else {
                    holder.itemView.txtDate
                        .setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.primary_text
                            )
                        )
                }

                holder.itemView.txtDate.textSize = 12F
                val typeface: Typeface? =
                    ResourcesCompat.getFont(context!!, R.font.bariol_bold)
                val textView: TextView = holder.itemView.txtDate
                textView.setTypeface(typeface)

            }
        }
    }

    /**
     * Replaces the data, resource context and selection together and redraws all rows. Passing -1
     * falls back to highlighting today.
     */
    fun setDaysList(listOfDays: List<String>, context: Context, selectPosition: Int) {
        this.listOfDays = listOfDays
        this.context = context
        index = selectPosition
        notifyDataSetChanged()
    }

    /**
     * Passing null stops click notifications, but a click still moves the highlight.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
}
