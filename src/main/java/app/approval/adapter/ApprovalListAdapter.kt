/*
 * Shows one row per approval step. updateItems swaps in the caller's list and redraws everything,
 * and each bind copies five fields of the step into the row's binding. The list is held by
 * reference, so later changes the caller makes to it show only after another notify.
 */
package app.approval.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.requeststatus.ApprovalHistoryStep
import app.ui.binding3.ProfileBinding
import com.obladex.hcmv3.R

/**
 * A request's approval history: approver, date, comment, status and days pending, one row a step.
 */
class ApprovalListAdapter(var context: Context) : RecyclerView.Adapter<ApprovalListAdapter.ItemViewHolder>() {

    private var items = ArrayList<ApprovalHistoryStep>()

    fun updateItems(context: Context, items: ArrayList<ApprovalHistoryStep>) {
        this.context = context
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_r_s_approval, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.titleView.text = item.approverName
        holder.binding.dateView.text = item.actionDate
        holder.binding.emailView.text = item.approverComment
        holder.binding.phoneView.text = item.requestStatus
        // The ProfileBinding field names do not match the values they show: phoneView gets the
        // status and bankView the pending-day count.
        holder.binding.bankView.text = item.pendingDaysCount
    }

    class ItemViewHolder(val binding: ProfileBinding) : RecyclerView.ViewHolder(binding.root)
}
