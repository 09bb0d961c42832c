/*
 * Binds a list of date strings, each a day-name prefix followed by a day number, into clickable
 * text rows, and styles one row as current. Until selectedPosition is set, the row at index
 * day-of-month minus one is the current one; after that, the row at selectedPosition is. Other
 * rows get the profile background, with the highlight color for weekend day names and a default
 * color otherwise. All colors are read from the injected AuthDataHandler.
 */
package app.team

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import app.databinding3.AbstractTextBinding


class CalendarAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var dateListener : OnDateSelectedListener? = null

    override val di by closestDI(context)

    var context = context

    private val authDataHandler : AuthDataHandler by instance()

    /**
     * Each entry needs letters followed by digits, such as "Mon5", for the split in
     * onBindViewHolder.
     */
    var dates = emptyList<String>()
    /**
     * -1 means nothing is selected yet, and today's row is highlighted instead.
     */
    var selectedPosition = -1
    /**
     * Captured once when the adapter is built, so "today" does not advance while the adapter
     * lives.
     */
    val calendar = Calendar.getInstance(Locale.ENGLISH)

    class DateViewHolder(val binding: AbstractTextBinding) : RecyclerView.ViewHolder(binding.root) {
        // The full entry, day prefix included, for the row bound to this holder.
        var date : String? =null
    }

    interface OnDateSelectedListener {
        fun onDateSelected(position: Int, date: String)
    }


    /**
     * Exposes the injected handler that supplies the accent, highlight and background colors.
     */
    fun getProfile() = authDataHandler

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dateHolder = holder as DateViewHolder
        val curDate = dates[position]
        // Split where the leading letters end and the digits begin
        val (day, date) = curDate.split(Pattern.compile("(?<=\\D)(?=\\d)")).toTypedArray()
        val binding : AbstractTextBinding = dateHolder.binding

        binding.mTitle.text = date
        dateHolder.date = dates[position]

        val clickListener = DateClickListener(this, position, dateHolder)
        binding.root.setOnClickListener(clickListener)

        if(selectedPosition == -1){
            // Assumes index 0 is the first day of the month: on the 15th, position 14 gets the
            // current-row style.
            if(position == calendar.get(Calendar.DAY_OF_MONTH)-1){

                binding.mTitle.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.default_pressed))
                binding.mTitle.setTextColor(Color.parseColor(getProfile().accentColor))
                binding.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                binding.mTitle.setTextAppearance(R.style.MediumFontMin)

            }else{
                binding.mTitle.setBackgroundColor(Color.parseColor(getProfile().backgroundColor))
                // Rows whose day part passes equals against the sat or sun string get the highlight
                // color.
                if(day.equals(context.resources.getString(R.string.sat)) || day.equals(context.resources.getString(R.string.sun)))
                    binding.mTitle.setTextColor(Color.parseColor(getProfile().highlightColor))
                else
                    binding.mTitle.setTextColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.default_on_primary)
                    )
                binding.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.mTitle.setTextAppearance(R.style.MediumFontMin)
            }

        }else{

            // Gives the chosen row the same styling that today's row gets when nothing is
            // selected.
            if(selectedPosition == position) {
                binding.mTitle.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.default_pressed))
                binding.mTitle.setTextColor(Color.parseColor(getProfile().accentColor))
                binding.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                binding.mTitle.setTextAppearance(R.style.MediumFontMin)
            }else{
                binding.mTitle.setBackgroundColor(Color.parseColor(getProfile().backgroundColor))
                if(day.equals(context.resources.getString(R.string.sat)) || day.equals(context.resources.getString(R.string.sun)))
                    binding.mTitle.setTextColor(Color.parseColor(getProfile().highlightColor))
                else
                    binding.mTitle.setTextColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.default_on_primary)
                    )
                binding.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.mTitle.setTextAppearance(R.style.MediumFontMin)
            }
            

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = AbstractTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }


}
