/*
 * Shows workflow names as title-cased blue text rows and reports the workflow of a tapped row to
 * the listener. Each bind stores its item on the holder. The click handler reads holder.boundItem
 * and listener when the tap happens rather than at bind time, so a listener set after binding is
 * still used. updateItems swaps in the caller's list and context and rebinds every row.
 */
package app.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding4.FooterBinding
import claim.viewmodel.WorkflowItem
import app.util.TextFormatter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI

class WorkflowListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di: DI by closestDI(context)
    override val diTrigger: DITrigger?
        get() = null

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var listener: WorkflowClickListener? = null

    var items: List<WorkflowItem?> = emptyList()
    var context: Context = context


    class WorkflowViewHolder(val binding: FooterBinding) : RecyclerView.ViewHolder(binding.root) {
        var boundItem: WorkflowItem? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = androidx.databinding.DataBindingUtil.inflate<FooterBinding>(inflater, com.obladex.hcmv3.R.layout.list_item_covering_person_claim, parent, false)
        return WorkflowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as WorkflowViewHolder)
        val item = items[position]

        val binding = holder.binding
        with(binding) {
            // The !! throws NullPointerException when the entry or its workflowName is null, so
            // every entry must carry a name.
            messageText.text = TextFormatter.toTitleCase(item?.workflowName!!)

            holder.boundItem = items[position]
            // The colour comes from resources through the context property, not from a theme
            // setting, so every row gets the same blue.
            messageText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.secondary_blue,
                )
            )
            // With no listener set, the tap does nothing.
            root.setOnClickListener { listener?.onWorkflowSelected(holder.boundItem!!) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The caller's list is kept as it is, not copied, and the context given here replaces the one
     * used for colours.
     */
    fun updateItems(context: Context, listOfWorkflow: ArrayList<WorkflowItem>) {
        this.items = listOfWorkflow
        this.context = context
        notifyDataSetChanged()
    }

    interface WorkflowClickListener {
        fun onWorkflowSelected(workflow: WorkflowItem)
    }
}
