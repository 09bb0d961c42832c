/*
 * Lists ApprovalSelection entries as title-cased labels in colorFontLight and reports taps to an
 * optional listener. Each holder remembers the item it was last bound to, and its click handler
 * sends that item to onItemClickListener.
 */
package app.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.form.BaseTextBinding
import app.util.TextFormatter
import app.meal.workflow.ApprovalSelection
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SettingsItemAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    var items: List<ApprovalSelection> = emptyList()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    var onItemClickListener: SettingsItemClickListener? = null

    /**
     * The item is nullable, so implementers must handle a null selection.
     */
    interface SettingsItemClickListener {
        fun onItemClick(item: ApprovalSelection?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: BaseTextBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.list_item_covering_person_att, parent, false)
        return SettingsItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The label is passed through TextFormatter.toTitleCase, and a null label throws
     * NullPointerException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SettingsItemViewHolder).binding.label.text =
            TextFormatter.toTitleCase(items[position]?.label!!)
        // The item is stored on the holder so that a recycled holder reports the item it currently
        // shows, not the one it was first created for.
        holder.item = items[position]
        holder.binding.label.setTextColor(ContextCompat.getColor(
            context, R.color.colorFontLight))
        // The listener is read at tap time, so it can be set or replaced after rows are bound.
        // When it is null, taps are ignored.
        holder.binding.root.setOnClickListener(
            View.OnClickListener { onItemClickListener?.onItemClick(holder.item) })
    }

    class SettingsItemViewHolder(val binding: BaseTextBinding)
        : RecyclerView.ViewHolder(binding.root) {
        var item: ApprovalSelection? = null
    }

}
