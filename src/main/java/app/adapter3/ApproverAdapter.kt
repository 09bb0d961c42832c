/*
 * Displays a list of SelectOption approvers in a RecyclerView, one inflated row per item, with its
 * optionName title-cased and drawn in black. Callers replace the list with updateItems, which also
 * swaps the Context used for the color lookup and redraws every row. A click on a row hands the
 * option bound to that row's holder to the listener, if one is set.
 */
package app.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.HeaderBinding
import claim.viewmodel.SelectOption
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import app.util.TextFormatter

/**
 * Shows approvers as title-cased rows. Clicks are reported through this adapter's listener.
 */
class ApproverAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context
    /**
     * Starts empty, so the list shows no rows until updateItems is called.
     */
    var items: List<SelectOption?>

    init {
        this.context = context
        this.items = emptyList()
    }
    override val di by closestDI(context)


    interface ApproverClickListener {
        fun onApproverSelected(approver: SelectOption)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var listener: ApproverClickListener? = null

    class ApproverViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var approver: SelectOption? = null
    }

    override fun getItemCount(): Int {
        return items.size
    }
     override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ApproverViewHolder = holder as ApproverViewHolder
        val approver = items[position]

        val binding = viewHolder.binding

        // Precondition: each item and its optionName must be non-null, because the !! throws
        // NullPointerException during binding otherwise.
        binding.titleText.setText(TextFormatter.toTitleCase(approver?.optionName!!))

        viewHolder.approver = items[position]

        binding.titleText.setTextColor(ContextCompat.getColor(context, app.R.color.black))

        // Reads the holder's approver when the click happens instead of capturing the position, so
        // the holder reports whatever option it was last bound to. With no listener set, the click
        // does nothing.
        binding.root.setOnClickListener { listener?.onApproverSelected(viewHolder.approver!!) }

    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: HeaderBinding = androidx.databinding.DataBindingUtil.inflate(
            inflater, com.obladex.hcmv3.R.layout.list_item_approver_claim,
            parent,
            false
        )
        return ApproverViewHolder(binding)
    }

    fun updateItems(context: Context, listOfApprovers: ArrayList<SelectOption>) {
        this.items = listOfApprovers
        this.context = context
        // Redraws every row, because the whole list may have been replaced.
        notifyDataSetChanged()
    }
}
