/*
 * Lists selectable items as title-cased labels in a fixed dark grey, one row per entry of items.
 * Each bind stores the item on its view holder and attaches a new CoveringPersonClickListener
 * built from the adapter and that holder. Callers replace items and notify the adapter themselves,
 * because assigning the property alone does not redraw any row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.ColoredTextItemBinding
import app.recruitment.requisition.SelectableItem
import app.util.TextFormatter
import com.obladex.hcmv3.R
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class ColoredTextDetailAdapter(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)

    /**
     * Every entry and its label must be non-null when bound, or the !! in onBindViewHolder throws
     * NullPointerException.
     */
    var items = listOf<SelectableItem?>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ColoredTextDetailViewHolder).binding
        val item = items[position]

        binding.text.text = TextFormatter.toTitleCase(item?.label!!)
        // The item is kept on the holder, and that holder is what the click listener receives, so
        // a tap reaches the item bound to that row.
        holder.item = items[position]

        val color1 = ContextCompat.getColor(context, R.color.grey_900)
        binding.text.setTextColor(color1)

        binding.root.setOnClickListener(CoveringPersonClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ColoredTextItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.colored_text_item,
            parent,
            false
        )
        return ColoredTextDetailViewHolder(binding)
    }

    class ColoredTextDetailViewHolder(val binding: ColoredTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: SelectableItem? = null
    }

    interface ColoredTextDetailClickListener {
        fun onItemClick(item: SelectableItem?)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var clickListener: ColoredTextDetailClickListener? = null
}
