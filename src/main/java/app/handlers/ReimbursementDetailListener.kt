/*
 * Handles item rows on the reimbursement detail screen through state on activity.viewModel. A row
 * click opens the other-item detail screen with IDs from currencyInfo. A row action moves
 * claimTotal by the item's amount and writes the formatted total into remarksHolder.requestDate.
 * currencyInfo must be set before either path runs, because both read it with !!.
 */
package app.handlers

import android.content.Intent
import app.requisition.ReimbursementItem
import app.ui.adapter.ReimbursementItemAdapter
import app.util.NumberHelper
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementOtherItemDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementRequestDetailActivity

class ReimbursementDetailListener(private val activity: ReimbursementRequestDetailActivity) :
    ReimbursementItemAdapter.ReimbursementActionListener {
    /**
     * A null item is ignored and no screen opens.
     */
    override fun onItemClick(item: ReimbursementItem?) {
        if (item != null) {
            val intent =
                Intent(activity.applicationContext, ReimbursementOtherItemDetailActivity::class.java)
            activity.viewModel.run {
                intent.putExtra("reimbursementId", currencyInfo!!.getInt("ReimbursementId"))
                intent.putExtra("reimbursementPeriodId", currencyInfo!!.getInt("BudgetPeriodId"))
                intent.putExtra("reimbursementOtherId", item.otherId)
                intent.putExtra("claimId", remarksHolder.approverCode)
                // requestDate is the field onItemAction overwrites with the formatted total, so
                // this extra carries the total string shown last.
                intent.putExtra("claimAmount", remarksHolder.requestDate)
                activity.startActivity(intent)
            }
        }
    }

    override fun onItemAction(item: ReimbursementItem?) {
        // A null item throws here, unlike in onItemClick.
        item!!
        activity.viewModel.run {
            if (item.isIncluded) {
                claimTotal += item.amount
            } else {
                claimTotal -= item.amount
            }
            // Floors the total at zero: 50.0 minus an excluded 80.0 gives -30.0, which is stored
            // as 0.0.
            if (claimTotal < 0.0) claimTotal = 0.0
            val value = "${
                currencyInfo!!.getString("CurrencySymbol").trim()
            } ${NumberHelper.groupedCurrencyFormat.format(claimTotal)}"
            remarksHolder.requestDate = value
            // Raised after the assignment so that observers of property id 10 read the new string.
            remarksHolder.notifyPropertyChanged(10)
        }
    }
}
