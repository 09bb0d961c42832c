/*
 * Binds a list of ReimbursementDetails into claim-history rows, filling each row's name, amounts,
 * status, number, remarks, voucher date and approver from the item at that position. The theme
 * colour and the date formatter come from DI. Each row reads the selectedPosition and expanded
 * fields to decide whether its divider shows. Callers pass in a new list through updateItems,
 * which rebinds every row. Clicks on a row's two buttons go to handler objects built at bind time,
 * one from the holder and one from the adapter and position.
 */
package app.adapter3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding4.ReimbursementItemBinding
import claim.viewmodel.ReimbursementDetails
import app.prefs.AuthDataHandler
import app.util.DateFormatAdapter
import app.util.NumberHelper
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ReimbursementListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * The DI container is found from the constructor's context, so replacing the context property
     * later does not change where injected values come from.
     */
    override val di: DI by closestDI(context)
    /**
     * A null trigger lets the by instance() properties below resolve on first use, which here is
     * the first bind.
     */
    override val diTrigger: DITrigger?
        get() = null

    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    @JvmField var listener: ReimbursementActionListener? = null

    var items = ArrayList<ReimbursementDetails>()
    var context: Context = context

    /**
     * Index of the selected row, or -1 for none; together with expanded it decides the divider in
     * onBindViewHolder.
     */
    var selectedPosition = -1
    var expanded = false

    /** Whether rows may be edited; the claim summary shows them read-only. */
    private var rowsEditable = true
    fun setEditable(editable: Boolean) { rowsEditable = editable }

    /** Sets this adapter's listener. */
    fun setListener(listener: ReimbursementActionListener) { this.listener = listener }

    class ReimbursementViewHolder(val binding: ReimbursementItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var boundItem: ReimbursementDetails? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = androidx.databinding.DataBindingUtil.inflate<ReimbursementItemBinding>(inflater, com.obladex.hcmv3.R.layout.list_item_claim_history, parent, false)
        return ReimbursementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // While this flag is false the holder is kept out of the recycled pool, so it is not
        // reused to show another position.
        holder.setIsRecyclable(false)
        val holder = (holder as ReimbursementViewHolder)
        val item = items[position]

        val binding = holder.binding
        with(binding) {
            reimbursementNameTextView.text = item.name
            reimbursementAmountView.text = NumberHelper.getGroupedCurrencyFormat().format(item.amount)
            reimbursementApprovalStatusView.text = item.approvalStatus
            // Trimmed remarks, a space, then the formatted net amount. Remarks " Paid " give "Paid
            // " plus the amount. Blank or missing remarks leave a leading space.
            reimbursementNetAmountView.text = (item.remarks?.trim() ?: "") + " " + NumberHelper.getGroupedCurrencyFormat().format(item.netAmount)
            reimbursementNoTextView.text = item.reimbursementNo.toString()

            reimbursementRemarksTextView.text = item.remarks

            holder.boundItem = items[position]
            with(authDataHandler) {
                // Color.parseColor throws IllegalArgumentException if the stored theme colour
                // string cannot be parsed.
                reimbursementNoTextView.setTextColor(Color.parseColor(this.getThemeColor()))
                reimbursementRemarksTextView.setTextColor(Color.parseColor(this.getThemeColor()))
            }

            // The !! throws NullPointerException when the injected adapter has no formatter set.
            val formatter = dateFormatAdapter.dateFormatter!!
            reimbursementVoucherDateView.text = formatter.formatIsoToUk(items[position].voucherDate)

            val approvedByname =
                context.getString(R.string.lbl_filter_Approved_By) + "("
            approvedByNameView.text = approvedByname + items[position].approvedBy + ")"

            // The divider is shown only for the selected row while it is not expanded
            if (selectedPosition == -1) divider.setVisibility(View.GONE)
            else if (selectedPosition == position)
                // With selectedPosition 2 and expanded false, only row 2 shows the divider; once
                // expanded is true, no row shows it.
                if (expanded)
                    divider.setVisibility(View.GONE)
                else
                    divider.setVisibility(View.VISIBLE)
            else
                divider.setVisibility(View.GONE)

            this.rbExpand.setOnClickListener(ReimbursementRowToggleListener(holder))
            // The position is fixed when the row is bound, so after the list changes the handler
            // keeps the old index until the row is bound again.
            this.rbApply.setOnClickListener(ReimbursementRowSelectListener(this@ReimbursementListAdapter, position))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return (-1).toLong()
    }

    /**
     * The adapter keeps the caller's list rather than a copy, so later changes to that list show
     * up here but are drawn only after a notify.
     */
    fun updateItems(context: Context, listReimbursementItem: ArrayList<ReimbursementDetails>) {
        this.items = listReimbursementItem
        this.context = context
        notifyDataSetChanged()
    }

    interface ReimbursementActionListener {
        fun onItemSelected(item: ReimbursementDetails)
        fun onItemToggled(item: ReimbursementDetails)
    }
}
