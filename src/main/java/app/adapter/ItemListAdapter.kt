/*
 * Shows EmployeeEntry values as one label per row. Each row's click goes to a
 * ReplacementEmpClickListener built from this adapter and the row's holder. There is no update
 * method here, so callers assign items directly and must notify the adapter themselves.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recruitment.requisition.EmployeeEntry
import app.approval.ui.ListItemBinding

class ItemListAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemViewHolder(
        val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: EmployeeEntry? = null
    }

    // This must be assigned before the RecyclerView first asks for the count, because reading an
    // unassigned lateinit property throws UninitializedPropertyAccessException.
    lateinit var items: List<EmployeeEntry>

    /** Held per adapter instance. */
    @JvmField var listener: ItemListener? = null

    interface ItemListener {
        fun onItemSelected(item: EmployeeEntry)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items[position]
        val viewHolder = holder as ItemViewHolder
        with(viewHolder) {
            binding.label.text = current.displayName
            this.item = items[position]

            // A new click listener is set on every bind because holders are recycled, so a reused
            // holder does not keep the listener from the row it showed before.
            binding.root.setOnClickListener(
                ReplacementEmpClickListener(
                    this@ItemListAdapter,
                    viewHolder
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return ItemViewHolder(binding)
    }


}
