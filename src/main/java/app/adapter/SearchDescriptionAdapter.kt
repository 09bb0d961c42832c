/*
 * Lists saved search states by their token text, one row per entry. setItems swaps in a new list
 * and redraws all rows. Each bind keeps the state on its view holder and attaches a
 * SearchDescriptionClickListener built from the adapter and that holder. Rows are inflated through
 * ListItemBinding.inflate directly rather than through DataBindingUtil.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.SearchDescriptionClickListener
import app.approval.ui.ListItemBinding
import app.recruitment.requisition.SavedState

class SearchDescriptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries must be non-null when bound, because the !! in onBindViewHolder throws
     * NullPointerException on a null one. Assigning this property directly does not notify the
     * adapter.
     */
    var listOfSearchDes = listOf<SavedState?>()

    override fun getItemCount(): Int {
        return listOfSearchDes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as SearchViewHolder).binding
        val item = listOfSearchDes[position]

        binding.text.text = item!!.token
        holder.item = listOfSearchDes[position]

        binding.root.setOnClickListener(SearchDescriptionClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchViewHolder(binding)
    }

    fun setItems(context: Context, listOfSearchDes: ArrayList<SavedState?>) {
        this.listOfSearchDes = listOfSearchDes
        notifyDataSetChanged()
    }

    class SearchViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: SavedState? = null
    }

    interface SearchItemClickListener {
        fun onItemClick(item: SavedState?)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var clickListener: SearchItemClickListener? = null
}
