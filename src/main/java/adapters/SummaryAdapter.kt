/*
 * Shows LeaveSummaryItem rows in one of two layouts chosen by each item's special flag. Special
 * items show a reason, start and end dates and am/pm times, with the action area shown and the
 * root layout hidden. Other items show their amount, a from and to date, and an end icon when the
 * amount is exactly a half. Callers replace or change items directly, then call refreshItems so
 * every row is rebound. Colors come from authDataHandler, and dates and times come from
 * dateFormatAdapter's formatters.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.databinding2.ShortLeaveDetailItemBinding
import app.leave.viewmodel.LeaveSummaryItem
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.DateFormatAdapter
import app.util.ColorVariant.Companion.scaleAlpha as adjustAlpha

class SummaryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context = context
    /**
     * Entries may be typed as null, but onBindViewHolder reads each with !!, so a null entry
     * throws when its row is bound.
     */
    var items = ArrayList<LeaveSummaryItem?>()
    override val di by closestDI(context)
    private val authDataHandler by instance<AuthDataHandler>()
    private val dateFormatAdapter by instance<DateFormatAdapter>()

    // Define a ViewHolder class to hold the views for each item
    class ItemViewHolder(val binding: ShortLeaveDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Same value as RecyclerView.NO_ID for every position, so rows have no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return -1L
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SummaryAdapter.ItemViewHolder
        val item = items[position]!!

        val binding = viewHolder.binding
        // Both branches set the visibility of typeText, actionLayout and rootLayout and the
        // durationText icon, so a recycled holder keeps none of the other layout's state.
        // INVISIBLE keeps rootLayout's space, while GONE removes the others from the layout.
        if(item.special){
            binding.reasonText.text = item?.reason
            binding.typeText.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.INVISIBLE
            binding.durationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }else{
            binding.noteText.text = item.amount.toString()
            binding.typeText.visibility = View.GONE
            binding.actionLayout.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
                // Only an amount of exactly 0.5 gets an end icon: the exclamation mark when
                // flagged, the swap arrows otherwise. For example, 0.5 unflagged shows the swap
                // icon and 1.0 shows none.
                if(item.amount==0.5){

                    if(item.flagged){
                        binding.durationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_exlamation, 0)
                    }
                    else{
                        binding.durationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_swap_horiz_24, 0)
                    }


                }
                else{
                    binding.durationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
        }

            binding.durationText.text = item?.label

        val text = item?.text
        // Only an empty string becomes the dash; a null text is passed to the TextView as is.
        if (text == "") {
            binding.titleText.text = "-"
        } else {
            binding.titleText.text = text
        }

        item?.run {
            val d = items[position];val accentColor = Color.parseColor(authDataHandler.accentColor)
            adjustAlpha(accentColor, 1f)

            val textColor = Color.parseColor(authDataHandler.textColor)
            binding.idText.setTextColor(textColor)
            val primaryBackgroundColor = Color.parseColor(authDataHandler.primaryBackgroundColor)
            binding.dateText.setTextColor(primaryBackgroundColor)

            // Hides the divider on the last row only: with four items, position 3 hides it and
            // positions 0 to 2 show it. Because this reads items.size at bind time, rows need
            // rebinding when the list length changes.
            if (position == items.size - 1)
                binding.divider.visibility = View.INVISIBLE
            else
                binding.divider.visibility = View.VISIBLE
        }
        with(items[position]!!) {
            // special picks the fields for idText and dateText: startDate and endDate plus the two
            // times for special items, and date and toDate otherwise. dateFormatter must be set
            // for every row and clockFormatter for special rows; the !! throws otherwise.
            if (special == true) {
                val dateFormatter = dateFormatAdapter.dateFormatter!!
                binding.idText.text = dateFormatter.formatIsoToUk(startDate)
                val clockFormatter = dateFormatAdapter.clockFormatter!!
                binding.dateText.text = dateFormatter.formatIsoToUk(endDate)

                binding.statusText.text = clockFormatter.toAmPm(startTime)
                binding.timeText.text = clockFormatter.toAmPm(endTime)
            } else {
                val dateFormatter = dateFormatAdapter.dateFormatter!!
                binding.idText.text = dateFormatter.formatIsoToUk(date)
                binding.dateText.text = dateFormatter.formatIsoToUk(toDate)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ib = ShortLeaveDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SummaryAdapter.ItemViewHolder(ib)
    }

    /** Rebinds every row after the caller replaced or changed [items]. */
    fun refreshItems() = notifyDataSetChanged()
}
