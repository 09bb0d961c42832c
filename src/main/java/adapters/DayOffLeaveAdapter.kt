/*
 * Shows one row per leave day with a formatted date, a covered or not-covered status, a toggle
 * that flips that status, and a checkbox for selecting the day. All state lives on the
 * LeaveDayItem objects themselves. The toggle flips covered and redraws that one row. The checkbox
 * writes selected and then passes the day to the listener. updateItems swaps in a new list and
 * rebinds every row.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter2.setTextFromRes
import app.databinding2.CheckableBinding
import app.leave.viewmodel.LeaveDayItem
import app.prefs.AppPreferences
import app.style.applyThemeTextColor
import app.util.FormatSelector
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class DayOffLeaveAdapter(private var context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() , DIAware {
    override val di by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    /**
     * Entries are typed nullable, but binding forces them with !!, so a null entry throws when its
     * row is bound.
     */
    private var items:ArrayList<LeaveDayItem?> = ArrayList()
    /**
     * Resolved lazily from DI; its dateFormat must be set before any row binds, or the !! below
     * throws.
     */
    private val dateFormatAdapter : FormatSelector by instance()

    interface OnDayOffSelectedListener{
        fun onSelect(item: LeaveDayItem)
    }

    class DayOffViewHolder(val binding: CheckableBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: LeaveDayItem? = null
    }

    var listener: OnDayOffSelectedListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position reports NO_ID, so rows carry no ids.
     */
    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // While this flag is set, RecyclerView does not reuse the holder for another position. The
        // listeners below capture position, so they stay tied to this day.
        holder.setIsRecyclable(false)

        val item = items[position]
        val h = holder as DayOffViewHolder
        h.item = items[position]

        val itemBinding = h.binding
        applyThemeTextColor(authDataHandler, itemBinding.titleText)

        val dateFormatter = dateFormatAdapter.dateFormat!!
        itemBinding.titleText.text = dateFormatter.formatIsoToUk(items[position]!!.key)

        // Both branches set the text and the leading icon, so a redrawn row never keeps the other
        // state's icon.
        if (items[position]!!.covered) {
            setTextFromRes(context, R.string.coveredDay, itemBinding.statusText)
            itemBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_covered, 0, 0, 0)
        } else {
            setTextFromRes(context, R.string.notCoveredDay, itemBinding.statusText)
            itemBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_covered, 0, 0, 0)
        }

        itemBinding.toggleView.setOnClickListener {
            // Flips covered on the model and redraws only this row; for example, a covered day
            // becomes not covered and shows the not-covered text and icon. The position used is
            // the one captured at bind time.
            items[position]?.let { day -> day.covered = !day.covered }
            notifyItemChanged(position)
        }

        // The box mirrors selected on each bind. On a change, the listener writes the new value to
        // h.item, the day this holder was last bound to, before notifying.
        val checked = items[position]!!.selected
        itemBinding.checkBox.isChecked = checked
        itemBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            h.item?.let { day ->
                day.selected = isChecked
                listener?.onSelect(day)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CheckableBinding.inflate(inflater, parent, false)
        return DayOffViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(context: Context, dayOffLeaveItemTempList: ArrayList<LeaveDayItem?>){
        // The toggle and checkbox change the same LeaveDayItem objects held in this list, so the
        // caller's list reflects covered and selected changes.
        this.items = dayOffLeaveItemTempList
        this.context = context
        notifyDataSetChanged()
    }

}
