package app.approval.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.requeststatus.CodeLabel
import app.ui.binding3.ItemRowBinding
import com.obladex.hcmv3.R

/**
 * The request-status module chips: one row per CodeLabel, a tap reports the item to this adapter's
 * selectionListener.
 */
class ModuleChipAdapter(var context: Context) : RecyclerView.Adapter<ModuleChipAdapter.ItemViewHolder>() {

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    var selectionListener: ModuleSelectionListener? = null

    private var items = ArrayList<CodeLabel>()

    fun updateData(context: Context, items: ArrayList<CodeLabel>) {
        this.context = context
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_module_type, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.valueView.text = item.label
        holder.binding.root.setOnClickListener { selectionListener?.onItemSelected(item) }
    }

    class ItemViewHolder(val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    interface ModuleSelectionListener {
        fun onItemSelected(item: CodeLabel?)
    }
}
