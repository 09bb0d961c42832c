/*
 * Lists claim lines: updateData replaces the list and redraws all rows, and each bind fills four
 * labels from one ReimbursementEvent and hooks a tap on the row container. The tap handler
 * captures that position's item and reads selectionListener only at tap time, so a listener set
 * after binding still receives it.
 */
package app.approval.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.requeststatus.ReimbursementEvent
import app.ui.binding3.SummaryBinding
import com.obladex.hcmv3.R

/**
 * The claim lines of a reimbursement request (read-only): name, receipt date, amount and status; a
 * tap reports the line to the adapter's selectionListener.
 */
class ReimbursementAdapter(var context: Context) : RecyclerView.Adapter<ReimbursementAdapter.ItemViewHolder>() {

    /**
     * Null by default, in which case taps are ignored.
     */
    var selectionListener: ReimbursementSelectionListener? = null

    private var items = ArrayList<ReimbursementEvent>()

    fun updateData(context: Context, items: ArrayList<ReimbursementEvent>) {
        this.context = context
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_r_reimbursement_request, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.secondLabel.text = item.reimbursementName
        holder.binding.fourthLabel.text = item.receiptDate
        // Currency and amount are joined with one space in a string template, so currency "USD"
        // and amount 12.5 show as "USD 12.5".
        holder.binding.fifthLabel.text = "${item.currency} ${item.amount}"
        holder.binding.sixthLabel.text = item.approvalStatus
        holder.binding.container.setOnClickListener { selectionListener?.onItemSelected(item) }
    }

    class ItemViewHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root)

    interface ReimbursementSelectionListener {
        fun onItemSelected(item: ReimbursementEvent?)
    }
}
