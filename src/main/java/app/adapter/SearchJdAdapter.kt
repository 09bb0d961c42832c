/*
 * Lists ItemRecord labels one per row and attaches a SearchJDClickListener holding this adapter
 * and the row's holder to each row. update forwards to updateItems, which stores the caller's list
 * and redraws every row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.ListItemBinding
import app.recruitment.requisition.ItemRecord

class SearchJdAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SearchJdViewHolder(
        val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ItemRecord? = null
    }

    // Uninitialized until updateItems or a direct assignment, and getItemCount reports no rows
    // before then.
    lateinit var items: List<ItemRecord>

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    @JvmField var listener: SearchJdListener? = null

    interface SearchJdListener {
        fun onItemSelected(item: ItemRecord)
    }

    // Checking isInitialized keeps an early layout pass from throwing. With a count of 0,
    // RecyclerView requests no rows, so onBindViewHolder reads items only after it has been
    // assigned.
    override fun getItemCount() = if (::items.isInitialized) items.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items[position]
        val viewHolder = holder as SearchJdViewHolder
        with(viewHolder) {
            binding.label.text = current.label
            this.item = items[position]

            // A fresh listener is set on each bind, so a recycled holder does not carry over the
            // click target from its previous row.
            binding.root.setOnClickListener(
                SearchJDClickListener(
                    this@SearchJdAdapter,
                    viewHolder
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return SearchJdViewHolder(binding)
    }

    fun update(context: Context, listOfSearchJD: ArrayList<ItemRecord>) = updateItems(context, listOfSearchJD)

    fun updateItems(context: Context, listOfSearchJD: ArrayList<ItemRecord>) {
        items = listOfSearchJD
        notifyDataSetChanged()
    }


}
