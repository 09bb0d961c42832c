/*
 * Shows a list of strings, one ItemListBinding row per string, with the string as the row's label.
 * setItems replaces the whole list and asks for a full rebind. onBindViewHolder then reads the
 * string at the position, copies it into the holder's text field and gives the row a
 * MonthViewClickListener built from this adapter, the position and the holder. The AppPreferences
 * instance is looked up on first use from the DI container found through the constructor's
 * context.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import databinding.ItemListBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ItemListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private var items = listOf<String>()
    override val di: DI by closestDI(context)
    @JvmField var selectedPosition: Int = -1
    private var context: Context? = null
    private val authDataHandler: AppPreferences by instance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemListBinding = ItemListBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * No per-row diff is made, so every visible row is bound again and each click listener
     * receives a position taken from the new list.
     */
    fun setItems(list: List<String>) { items = list; notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val item = items[position]
        val binding = itemHolder.binding

        binding.label.text = item
        itemHolder.text = items[position]

        binding.root.setOnClickListener(MonthViewClickListener(this, position, itemHolder))
    }

    class ItemViewHolder(val binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var text: String? = null
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: String)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField
    var itemClickListener: OnItemClickListener? = null
}
