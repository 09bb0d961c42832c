/*
 * Lists ApprovalResult entries as title-cased labels in colorFontLight and forwards taps to an
 * optional TextItemClickListener. Each holder keeps the item it last bound, and the click handler
 * passes that item on only when the item is not null.
 */
package app.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.meal.workflow.ApprovalResult
import app.ui.form.BaseLabelBinding
import app.util.TextFormatter
import com.obladex.hcmv3.R
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class TextItemAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di by closestDI(context)

    var items: List<ApprovalResult> = emptyList()

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var onItemClickListener: TextItemClickListener? = null

    interface TextItemClickListener {
        /**
         * The item is non-null here, unlike in the nullable variant of the settings adapter.
         */
        fun onItemClick(item: ApprovalResult)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: BaseLabelBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.list_item_approver_att, parent, false)
        return TextItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The text is passed through TextFormatter.toTitleCase, and a null text throws
     * NullPointerException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TextItemViewHolder).binding.label.text =
            TextFormatter.toTitleCase(items[position]?.text!!)
        holder.item = items[position]
        holder.binding.label.setTextColor(ContextCompat.getColor(
                context, R.color.colorFontLight))
        // holder.item is nullable while onItemClick needs a non-null item, so the let guard skips
        // the callback if nothing is bound yet.
        holder.binding.root.setOnClickListener(
            View.OnClickListener { holder.item?.let { onItemClickListener?.onItemClick(it) } })
    }

    class TextItemViewHolder(val binding: BaseLabelBinding)
        : RecyclerView.ViewHolder(binding.root) {
        var item: ApprovalResult? = null
    }

}
