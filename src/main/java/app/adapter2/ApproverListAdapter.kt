/*
 * Shows a list of ShiftItem entries as rows, each with a title-cased name in grey, and reports row
 * taps to an optional listener. Callers pass a new list and context to updateApprovers, which
 * replaces the list and triggers a full rebind. onBindViewHolder reads the item at each position
 * and stores it on the holder, and the row's click handler reads it back from there when tapped.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.approval.ListItemApproverAttBinding
import app.overtime.ShiftItem
import app.util.TextFormatter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI

class ApproverListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di: DI by closestDI(context)

    /**
     * Set in init from the constructor argument and replaced on each updateApprovers call;
     * onBindViewHolder resolves the grey colour from whichever context was stored last.
     */
    private lateinit var context: Context
    override val diTrigger: DITrigger?
        get() = null

    // Callback interface
    interface ApproverClickListener {
        fun onApproverClick(approver: ShiftItem)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var approverListener: ApproverClickListener? = null

    private var approvers = emptyList<ShiftItem>() // Cached copy of approvers

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemApproverAttBinding>(
            LayoutInflater.from(parent.context), // Use parent's context for the inflater
            R.layout.list_item_approver_att,
            parent,
            false
        )

        return ApproverViewHolder(binding)
    }

    class ApproverViewHolder(val binding: ListItemApproverAttBinding) : RecyclerView.ViewHolder(binding.root) {
        var approver: ShiftItem? = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val approverViewHolder = holder as ApproverViewHolder
        // The position indexes approvers directly, so it must stay below getItemCount, which is
        // approvers.size.
        val approver: ShiftItem = approvers[position]
        val binding = approverViewHolder.binding
        // Requires a non-null title, since the !! operator throws during binding if title is null.
        binding.approverName.text = TextFormatter.toTitleCase(approver.title!!)

        approverViewHolder.approver = approvers[position]

        // Resolve the text colour through ContextCompat
        val idColor = ContextCompat.getColor(context, R.color.grey)
        binding.approverName.setTextColor(idColor)

        // Forward clicks on the row to the listener
        binding.root.setOnClickListener {
            // Reads the item stored on the holder at tap time, so a recycled holder reports the
            // item it was last bound to; a tap with no listener set does nothing.
            approverViewHolder.approver?.let { approverListener?.onApproverClick(it) }
        }
    }

    override fun getItemCount(): Int {
        return approvers.size
    }

    fun updateApprovers(context: Context, listOfApprovers: ArrayList<ShiftItem>) {
        approvers = listOfApprovers
        this.context = context
        // Signals a full data change, so every visible row is rebound against the new list and
        // context.
        notifyDataSetChanged()
    }
}
