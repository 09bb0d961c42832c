/*
 * Lists EmployeeEntry values by name with a select button on each row. That button gets a
 * ReplacementEmpRemoveListener holding this adapter, the row's bind-time index and its holder.
 * updateItems swaps in the caller's list and redraws every row, and setItems only forwards to it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.ReplacementEmpItemBinding
import app.documents.ReplacementEmpRemoveListener
import app.recruitment.requisition.EmployeeEntry

class ReplacementEmpAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ReplacementEmpViewHolder(
        val binding: ReplacementEmpItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var item: EmployeeEntry? = null
    }

    /**
     * Holds the caller's own ArrayList, not a copy, so changes made to it elsewhere appear only
     * after a notify call. It must be set before the first layout pass or getItemCount throws.
     */
    lateinit var items: ArrayList<EmployeeEntry>
    /** Held per adapter instance. */
    var listener: ReplacementEmpListener? = null

    interface ReplacementEmpListener {
        fun onItemSelected(item: EmployeeEntry)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items[position]
        val viewHolder = holder as ReplacementEmpViewHolder
        with(viewHolder) {
            binding.nameText.text = current.displayName
            this.item = items[position]

            // The index passed is the one at bind time. It matches the row only while every list
            // change is followed by a rebind, which notifyDataSetChanged in updateItems does.
            binding.selectButton.setOnClickListener(
                ReplacementEmpRemoveListener(
                    this@ReplacementEmpAdapter,
                    position,
                    viewHolder
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ReplacementEmpItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_replace_emp, parent, false
        )
        return ReplacementEmpViewHolder(binding)
    }

    fun setItems(context: Context, list: ArrayList<EmployeeEntry>) = updateItems(context, list)
    fun updateItems(context: Context, listOfReplacementEmp: ArrayList<EmployeeEntry>) {
        items = listOfReplacementEmp
        notifyDataSetChanged()
    }

}
