/*
 * Starts with an empty list and the constructor's context, and updateApprovers swaps both and
 * rebinds everything. Each row is inflated from list_item_covering_person_leave. On bind, a row
 * gets its title-cased text, the primary text colour and a click handler that passes the option
 * stored on its holder to clickListener. Injection is set up through closestDI, but this class
 * pulls no instance from it.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HeaderBinding
import app.leave.viewmodel.LeaveTypeOption
import app.util.TextFormatter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI

/**
 * Lists approver options by title-cased name and reports the tapped option to this adapter's listener.
 */
class ApproverListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context
    var approvers: List<LeaveTypeOption?>
    // Held per adapter instance. It must be set before any row is tapped, since the click
    // handler dereferences it with !!.
    @JvmField
    var clickListener: OnApproverSelectedListener? = null
    override fun getItemCount(): Int {
        return approvers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stringViewHolder = holder as ApproverViewHolder
        val item = approvers[position]
        // Each option and its name must be non-null here; the !! throws a NullPointerException
        // otherwise.
        stringViewHolder.binding.labelText.text = TextFormatter.toTitleCase(item?.name!!)
        stringViewHolder.item = approvers[position]
        val color3 = ContextCompat.getColor(context, R.color.textColorPrimary)
        stringViewHolder.binding.labelText.setTextColor(color3)
        // The handler reads item from the holder when tapped, not at bind time, so a recycled
        // holder reports the option it was last bound to.
        holder.binding.root.setOnClickListener {
            clickListener!!.onApproverSelected(stringViewHolder.item)
        }

        }
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {

            val v: HeaderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_covering_person_leave,
                parent,
                false
            )
            return ApproverViewHolder(v)

    }

    class ApproverViewHolder(v: HeaderBinding) :
        RecyclerView.ViewHolder(v.root) {
        var item: LeaveTypeOption? = null
        val binding: HeaderBinding

        init {
            binding = v
        }
    }

    interface OnApproverSelectedListener {
        fun onApproverSelected(item: LeaveTypeOption?)
    }


    /**
     * The list is kept, not copied, so later changes to it show up only after another notify call.
     */
    fun updateApprovers(context: Context, listOfApprovers: ArrayList<LeaveTypeOption>) {
        approvers = listOfApprovers
        this.context = context
        notifyDataSetChanged()
    }

    init {
        approvers = emptyList<LeaveTypeOption>()
        this.context = context
    }

    override val di: DI by closestDI(context)
    override val diTrigger: DITrigger?
        get() = null
}
