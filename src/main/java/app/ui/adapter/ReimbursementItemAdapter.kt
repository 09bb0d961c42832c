/*
 * Shows reimbursement items as checkable rows. Each row shows the title, the trimmed description
 * followed by the grouped currency amount, and the item's date from the shared formatter, with the
 * checkbox set from the item's checked flag. On every bind, checkbox changes and row taps are
 * wired to new listener objects built from the holder. The Kodein DI nearest the constructor's
 * context supplies only the FormatSelector. One listener field backs both listener and
 * itemNameListener, and setItems replaces the list and redraws every row.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.requisition.ReimbursementItem
import app.ui.binding4.CheckRowBinding
import app.util.DateFormatter
import app.util.FormatSelector
import app.util.NumberHelper
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ReimbursementItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
     /**
      * Replaced wholesale by setItems; getItemCount and onBindViewHolder read it directly.
      */
     var items: ArrayList<ReimbursementItem> = ArrayList<ReimbursementItem>()
    private var context: Context = context
    override val di: DI by closestDI(context)
    val dateFormatAdapter: FormatSelector by instance()
    /**
     * -1 equals RecyclerView.NO_ID, matching the stable-id setting held off below.
     */
    override fun getItemId(position: Int): Long {
        return -1
    }

    // Stable ids stay off whatever the caller asks for
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: CheckRowBinding = CheckRowBinding.inflate(layoutInflater, parent, false)
        return ReimbursementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks each bound row as not recyclable, so RecyclerView does not hand this view to
        // another position while the flag stays set.
        holder.setIsRecyclable(false)
        val holders: ReimbursementViewHolder = holder as ReimbursementViewHolder
        holders.binding.valueView.setText(items[position]!!.title)
        val desc: String = items[position]!!.description
        // For example, a description "  Taxi " and an amount 12.5 give "Taxi", one space, then
        // 12.5 in the grouped currency format; trimming removes only the outer whitespace.
        val valueAmount: String = """${desc.trim()} ${
                NumberHelper.getGroupedCurrencyFormat().format(items[position]!!.amount)}"""
        desc.trim()
        val currency: String = NumberHelper.getGroupedCurrencyFormat().format(items[position]!!.amountText.toDouble())
        holders.binding.subtitleView.setText(valueAmount)
        holders.item = items[position]
        val checked: Boolean = items[position]!!.checked
        // Set before the new change listener is attached below, so that listener does not fire for
        // this programmatic state.
        holders.binding.checkBox.isChecked = checked
        holders.binding.checkBox.setOnCheckedChangeListener(ReimbursementCheckedListener(holders))
        holders.binding.rowLayout.setOnClickListener( ReimbursementRowClickListener(holders))
        // The shared FormatSelector must already hold a dateFormatter, or !! throws here.
        val dateFormatter: DateFormatter = dateFormatAdapter.dateFormatter!!
        val date = items[position]!!.date
        holders.binding.titleView.setText(dateFormatter.formatIsoToUk(date))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws all rows.
     */
    fun setItems(context: Context, listReimbursementRequestItem: ArrayList<ReimbursementItem>) {
        items = listReimbursementRequestItem
        this.context = context
        notifyDataSetChanged()
    }

    interface ReimbursementActionListener {
        fun onItemClick(MemberIndex: ReimbursementItem?)
        fun onItemAction(MemberIndex: ReimbursementItem?)
    }


    class ReimbursementViewHolder(binding: CheckRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: CheckRowBinding
        @JvmField var item: ReimbursementItem? = null

        init {
            this.binding = binding
        }
    }

    /** Whether the screen lets the rows be changed; the approver's detail screen sets it off. */
    private var editable = true
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    /**
     * Alias of listener: reading or writing either one reaches the same field.
     */
    var itemNameListener: ReimbursementActionListener?
        get() = listener
        set(value) { listener = value }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: ReimbursementActionListener? = null
}
