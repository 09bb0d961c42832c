/*
 * Shows review items by name, one row per entry. Callers assign or change items and then notify
 * the adapter themselves. Each bind stores the item on its holder and attaches a new
 * RRFCategoryClickListener built from the adapter, the position and the holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.SimpleTextItemBinding
import app.recruitment.requisition.ReviewItem
import com.obladex.hcmv3.R

class SimpleTextAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every entry must be non-null when bound, or the !! in onBindViewHolder throws
     * NullPointerException.
     */
    @JvmField var items = arrayListOf<ReviewItem?>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as SimpleTextViewHolder).binding
        val item = items[position]

        binding.text.text = item!!.name
        holder.item = items[position]

        // The position is captured as bound, so it reflects the list only until the next change is
        // notified.
        binding.root.setOnClickListener(RRFCategoryClickListener(this, position, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SimpleTextItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_rrf_categoty_type,
            parent,
            false
        )
        return SimpleTextViewHolder(binding)
    }

    class SimpleTextViewHolder(val binding: SimpleTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ReviewItem? = null
    }

    interface SimpleTextClickListener {
        fun onItemClick(item: ReviewItem?)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var clickListener: SimpleTextClickListener? = null
}
