/*
 * Lists EmployeeEntry names one per row and sets each row's click handler to a
 * ContactClickListener built from this adapter, the row's holder and the value 0. The
 * constructor's context is only a parameter and is not kept as a property. items starts empty, so
 * nothing shows until updateItems stores the caller's list and redraws.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.ListItemBinding
import app.recruitment.requisition.EmployeeEntry

class SearchEmpAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SearchEmpViewHolder(
        val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: EmployeeEntry? = null
    }

    var items: List<EmployeeEntry> = listOf()

    /** Held per adapter instance, so each list reports to the listener set on it. */
    @JvmField var listener: SearchEmpListener? = null
    fun setListener(l: SearchEmpListener) { listener = l }

    interface SearchEmpListener {
        fun onItemSelected(item: EmployeeEntry)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items[position]
        val viewHolder = holder as SearchEmpViewHolder
        with(viewHolder) {
            binding.label.text = current.displayName
            this.item = items[position]

            binding.root.setOnClickListener(
                ContactClickListener(
                    this@SearchEmpAdapter,
                    viewHolder,
                    0
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return SearchEmpViewHolder(binding)
    }

    fun updateItems(context: Context, listOfSearchEmp: ArrayList<EmployeeEntry>) {
        items = listOfSearchEmp
        notifyDataSetChanged()
    }

}
