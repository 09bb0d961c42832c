/*
 * Lists SelectableItemAlt labels one per row. Each row's root gets a
 * SearchDescriptionItemClickListener holding this adapter and the row's holder. update only
 * forwards to updateItems, which stores the caller's list and redraws all rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.SearchDescriptionItemClickListener
import app.approval.ui.ListItemBinding
import app.recruitment.requisition.SelectableItemAlt

class SearchDescriptionAdapter2
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SearchDescriptionViewHolder(
        val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: SelectableItemAlt? = null
    }

    // Unlike SearchJdAdapter, getItemCount here reads this without checking. It must therefore be
    // assigned through updateItems, update or directly before the list is laid out, or an
    // UninitializedPropertyAccessException is thrown.
    lateinit var items: List<SelectableItemAlt>

    /** Held per adapter instance. */
    @JvmField var listener: SearchDescriptionListener? = null

    interface SearchDescriptionListener {
        fun onItemSelected(item: SelectableItemAlt)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items[position]
        val viewHolder = holder as SearchDescriptionViewHolder
        with(viewHolder) {
            binding.label.text = current.label
            // The holder keeps the bound item, so the click handler, which receives only the
            // adapter and the holder, has the row's data within reach.
            this.item = items[position]

            binding.root.setOnClickListener(SearchDescriptionItemClickListener(
                this@SearchDescriptionAdapter2,
                viewHolder
            ))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return SearchDescriptionViewHolder(binding)
    }

    fun update(context: Context, listOfSearchDes: ArrayList<SelectableItemAlt>) = updateItems(context, listOfSearchDes)

    fun updateItems(context: Context, listOfSearchDes: ArrayList<SelectableItemAlt>) {
        items = listOfSearchDes
        notifyDataSetChanged()
    }


}
