/*
 * Opens the detail screen for one reimbursement line chosen in ReimbursementRViewActivity.
 * Selection of a null item is ignored. For any other item, the claim data is parsed from the view
 * model filter's details JSON, the amount is formatted with a currency symbol, and
 * ReimbursementOtherItemDetailActivity is started with the ids as extras.
 */
package requeststatus.navigation

import android.content.Intent
import app.approval.adapter.ReimbursementAdapter
import app.requeststatus.ReimbursementEvent
import com.obladex.hcmv3.requeststatus.ui.activity.ReimbursementRViewActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementOtherItemDetailActivity
import app.util.NumberHelper
import org.json.JSONObject

class ReimbursementDetailNavigator(private val activity: ReimbursementRViewActivity):
    ReimbursementAdapter.ReimbursementSelectionListener
{
    override fun onItemSelected(item : ReimbursementEvent?) {
        item?.let {
            // filter must be non-null. Its details must be a JSON object holding Amount,
            // ReimbursementId, BudgetPeriodId and CurrencySymbol, and a missing key throws
            // JSONException.
            val json = JSONObject(activity.viewModel.filter!!.details)
            val formatter = NumberHelper.getGroupedCurrencyFormat()
            // Amount is read as a string and then parsed, so a non-numeric value throws
            // NumberFormatException.
            val claimAmount = json.getString("Amount").toDouble()
            val formatted = formatter.format(claimAmount)
            val intent = Intent(activity.applicationContext,
                ReimbursementOtherItemDetailActivity::class.java)
            intent.putExtra("reimbursementId", json.getInt("ReimbursementId"))
            intent.putExtra("reimbursementPeriodId", json.getInt("BudgetPeriodId"))
            intent.putExtra("reimbursementOtherId", item.id)
            val id = activity.viewModel.filter!!.requestId
            // claimId is sent as a String, while the other ids are sent as Int.
            intent.putExtra("claimId", id.toString())
            // The symbol is trimmed and joined to the formatted amount with one space, so a symbol
            // of " Rs " becomes "Rs " followed by the amount.
            intent.putExtra("claimAmount", "${json.getString("CurrencySymbol").trim()} $formatted")
            activity.startActivity(intent)
        }
    }

}
