package app.adapter3

import android.view.View
import claim.viewmodel.ReimbursementDetails

// The claim row as the summary list names it: the fields of the GET item list that hold these values.
val ReimbursementDetails.approvalStatus get() = reimbursementName
val ReimbursementDetails.netAmount get() = rate
val ReimbursementDetails.reimbursementNo get() = description
val ReimbursementDetails.voucherDate get() = code
val ReimbursementDetails.approvedBy get() = currencyName

/** A tap on the row's expand area hands the bound item to its adapter's listener (delete prompt). */
class ReimbursementRowToggleListener(private val holder: ReimbursementListAdapter.ReimbursementViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.bindingAdapter as? ReimbursementListAdapter)?.listener?.onItemToggled(holder.boundItem!!)
    }
}

/** A tap on the row's apply area opens the item at the position captured at bind time. */
class ReimbursementRowSelectListener(private val adapter: ReimbursementListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onItemSelected(adapter.items[position])
    }
}
