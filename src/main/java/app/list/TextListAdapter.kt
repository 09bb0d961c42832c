/*
 * Lists strings in TextListBinding rows, each labelled with its own string. A caller hands over
 * the full list through setItems, which triggers a rebind of every row. Each bind stores the
 * string on the TextViewHolder and sets a YearViewClickListener that receives this adapter, the
 * row's position and the holder. The di property comes from the closest DI container of the
 * context passed in, and authDataHandler is looked up from it on first use.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import databinding.TextListBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TextListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private var items = listOf<String>()
    override val di: DI by closestDI(context)
    @JvmField var selectedPosition: Int = -1
    private var context: Context? = null
    private val authDataHandler: AppPreferences by instance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: TextListBinding = TextListBinding.inflate(inflater, parent, false)
        return TextViewHolder(binding)
    }

    fun setItems(list: List<String>) { items = list; notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning a TextViewHolder for every view type.
        val itemHolder = holder as TextViewHolder
        val item = items[position]
        val binding = itemHolder.binding

        binding.label.text = item
        itemHolder.text = items[position]

        binding.root.setOnClickListener(YearViewClickListener(this, position, itemHolder))
    }

    class TextViewHolder(val binding: TextListBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var text: String? = null
    }

    interface OnTextClickListener {
        fun onTextClick(item: String)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField
    var clickListener: OnTextClickListener? = null
}
