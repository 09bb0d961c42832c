/*
 * Shows approval entries as rows, each with a status line and a summary line. The caller fills the
 * public approvals list. Each row inflates a two-label binding. On bind, the status text takes the
 * primary colour from the injected AuthDataHandler, which resolves lazily through the DI container
 * found from the constructor context.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AuthDataHandler
import app.requisition.PostOtRequestRateItem
import app.ui.binding4.TwoLabelBindingBase
import java.util.ArrayList
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ApprovalHistoryAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    private val authDataHandler: AuthDataHandler by instance()

    override val di: DI by closestDI(context)
    var approvals: ArrayList<PostOtRequestRateItem?> = ArrayList()

    override fun getItemCount(): Int {
        return approvals.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ApprovalViewHolder
        val approval = approvals[position]
        val binding = viewHolder.binding
        val statusTitle = binding.statusText
        // A null entry in approvals throws here, so the list must hold no nulls even though its
        // element type allows them.
        statusTitle.text = approval!!.status

        val summary = binding.summaryText
        summary.text = approval.summary

        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // colour string it can parse.
        statusTitle.setTextColor(Color.parseColor(authDataHandler.primaryColor()))

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            TwoLabelBindingBase.inflate(inflater, parent, false)
        return ApprovalViewHolder(binding)
    }

    class ApprovalViewHolder(val binding: TwoLabelBindingBase) :
        RecyclerView.ViewHolder(binding.root)
}
