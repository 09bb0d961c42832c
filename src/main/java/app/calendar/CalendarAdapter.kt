/*
 * Binds a list of day strings to a RecyclerView of QuantityBinding cells, each showing the digit
 * part of its entry and styled as selected, weekend or ordinary. Colours come from
 * AuthDataHandler, resolved through the Kodein container found from the constructor context, and
 * from app resources. Every bound cell shares the single selectedPosition field. A click stores
 * the tapped position, rebinds the whole list, then reports the position and string to
 * dayClickListener. Until the first click, the cell whose position equals today's day of month
 * minus one is drawn as selected.
 */
package app.calendar

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.cart.QuantityBinding
import app.prefs.AuthDataHandler
import java.util.Calendar
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class CalendarAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    /**
     * Each entry must hold a non-digit part followed by digits, for example "Mon12", because
     * onBindViewHolder reads both halves of the split.
     */
    var dates: List<String> = emptyList()
    /**
     * -1 means nothing has been clicked yet, and only in that state is today's cell highlighted by
     * default.
     */
    var selectedPosition = -1
    /**
     * Read once when the adapter is created, so the default highlight follows the date at
     * construction time, not at bind time.
     */
    val calendar: Calendar = Calendar.getInstance(java.util.Locale.ENGLISH)
    interface OnDayClickListener {
        fun onDayClick(position: Int, date: String)
    }

    override val di by closestDI(context)

    /**
     * Resolved lazily from di. Its colour getters must return strings that Color.parseColor
     * accepts, or binding throws IllegalArgumentException.
     */
    private val authDataHandler: AuthDataHandler by instance()


    class DayViewHolder(val binding: QuantityBinding) : RecyclerView.ViewHolder(binding.root) {
        var date: String? = null

    }

    override fun getItemCount(): Int = dates.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val day = (holder as DayViewHolder)
        // Splits e.g. a day name and its number at the first letter/digit boundary
        val date = dates[position].split("(?<=\\D)(?=\\d)".toRegex()).toTypedArray()
        // For "Mon12" the split gives ["Mon", "12"], so weekDay is "Mon" and the cell shows "12".
        // An entry with no non-digit-to-digit boundary yields one element, and date[1] then
        // throws.
        val weekDay = date[0]
        val dayName = date[1]
        val dateString = dates[position]
        with(day.binding) {
            quantityText.setText(dayName)
            day.date =  dates[position]
            // The handler captures the position from this bind. Rebinding everything redraws both
            // the old and the new selection, and the callback runs after that redraw is requested.
            // Tapping the cell that is already selected does nothing.
            root.setOnClickListener {
                if (selectedPosition != position) {
                    selectedPosition = position
                    notifyDataSetChanged() // Use notifyItemChanged(position) for better performance
                    dayClickListener?.onDayClick(position, dates[position])

                }
            }
            if (selectedPosition == -1) {
                // Example: on the 15th, position 14 gets the primary background. This matches the
                // right cell only when entry i stands for day i+1 of the current month.
                if (position == calendar.get(Calendar.DAY_OF_MONTH) - 1) {
                    quantityText.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.primaryColor
                        )
                    )
                    quantityText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
                    quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    // Applied last, so any size or colour that this style defines replaces the
                    // values set just above.
                    quantityText.setTextAppearance(R.style.home_text_time_table_dates_select)

                } else {
                    quantityText.setBackgroundColor(Color.parseColor(authDataHandler.getBackgroundColor()))
                    // Set text color based on weekend days

                    if (weekDay.equals(context.getResources().getString(R.string.saturday)) || weekDay.equals(context.getResources().getString(R.string.sunday))
                    ) {
                        // The highlight colour is used when equals holds for weekDay against the
                        // saturday or sunday string.
                        quantityText.setTextColor(Color.parseColor(authDataHandler.getHighlightColor()))
                    } else {
                        quantityText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.home_text_time_table_date
                            )
                        )
                    }
                    quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    quantityText.setTextAppearance(R.style.home_text_time_table_dates_select)

                }
            } else {
                // After a click, only the stored position gets the primary background, and today's
                // cell is then styled like any other.
                if (selectedPosition == position) {
                    quantityText.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.primaryColor
                        )
                    )
                    quantityText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
                    quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    quantityText.setTextAppearance(R.style.home_text_time_table_dates_select)

                } else {
                    quantityText.setBackgroundColor(Color.parseColor(authDataHandler.getBackgroundColor()))
                    // Same exact, case-sensitive comparison with the saturday and sunday resource
                    // strings as in the default branch.
                    if (weekDay.equals(context.getResources().getString(R.string.saturday)) || weekDay.equals(context.getResources().getString(R.string.sunday))
                    ) {
                        quantityText.setTextColor(Color.parseColor(authDataHandler.getHighlightColor()))
                    } else {
                        quantityText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.home_text_time_table_date
                            )
                        )
                    }
                    quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    quantityText.setTextAppearance(R.style.home_text_time_table_dates_select)

                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = QuantityBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DayViewHolder(binding)
    }



    /** The day strip changed (new dates or selection): redraw it. */
    fun notifyDatesChanged() = notifyDataSetChanged()

    /** Held per adapter instance. While it is null, clicks still change the selection but notify no one. */
    var dayClickListener: OnDayClickListener? = null
}
