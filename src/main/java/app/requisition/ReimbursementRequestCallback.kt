/*
 * Reacts to the outcome of a token refresh for the reimbursement detail screen. On success it
 * fetches the selected request's line items on the main dispatcher. It then rebuilds the view
 * model's item list and approved total, pushes them to the list adapter and the remarks holder,
 * and tells the view the load finished. All state lives in the passed view model. selectedRequest
 * and currencyInfo must be set before success arrives, since both are dereferenced with !!. The
 * four app exception types are caught here, and each resets the view's flag.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.NumberHelper
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.LinkedHashMap

class ReimbursementRequestCallback(val viewModel: ReimbursementRequestDetailViewModel) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    /**
     * A failed refresh shows the generic data error, and only when a view is attached.
     */
    override fun onStateFailure() {
        viewModel.view?.let { host ->
            host.setFlag(viewModel.context.getString(R.string.error_data), true)
        }
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val selected = viewModel.selectedRequest!!
                val result = viewModel.repository.getTeamRequests(selected.requestId, selected.approvalLevel)
                // The result is cast to DefultArrayResponse, and its data is rendered to a string
                // and reparsed as an org.json array.
                val rawItems = JSONArray((result as DefultArrayResponse).data.toString())

                // Clearing and zeroing first keeps a repeated load from adding to earlier results.
                viewModel.reimbursementItems.clear()
                viewModel.approvedTotal = 0.0

                for (i in 0 until rawItems.length()) {
                    val itemJson = rawItems.getJSONObject(i)
                    // Read but not used
                    itemJson.getInt("exchangeRate")
                    // Each of these keys must still be present and numeric, because getInt throws
                    // otherwise.
                    itemJson.getInt("reimbursementId")
                    itemJson.getInt("currencyCode")
                    val item = ReimbursementItem(
                        itemJson.getInt("reimburshmentOtherId"),
                        itemJson.getString("amount"),
                        itemJson.getDouble("totalAmount"),
                        itemJson.getString("receiptDate"),
                        itemJson.getString("receiptNo"),
                        itemJson.getString("billAmount"),
                        viewModel.currencyInfo!!.getString("CurrencySymbol"),
                        itemJson.getString("comment"),
                        itemJson.getBoolean("approved"),
                        itemJson.getString("approvalStatus"),
                        itemJson.getString("reimbursementName")
                    )
                    // Only approved lines count toward the total. For example, an approved line of
                    // 100.0 and an unapproved one of 40.0 give an approvedTotal of 100.0.
                    if (itemJson.getBoolean("approved")) {
                        viewModel.approvedTotal += itemJson.getDouble("totalAmount")
                    }
                    viewModel.reimbursementItems.add(item)
                }

                viewModel.remarksHolder.items =
                    viewModel.currencyInfo!!.getString("CurrencySymbol").trim() + " " + NumberHelper.getGroupedCurrencyFormat().format(viewModel.approvedTotal)

                // Notifies observers of remarksHolder after items has been replaced.
                viewModel.remarksHolder.notifyPropertyChanged(10)

                viewModel.claimTotal = viewModel.approvedTotal

                // The adapter is handed the view model's list, which confirmClaims later walks to
                // build its payload.
                viewModel.listHelper.setItems(viewModel.context, viewModel.reimbursementItems)

                // The api entry tells the view which call has completed.
                val next = LinkedHashMap<String, String>()
                next["api"] = "getReimbursementRequests"
                viewModel.view?.updateItems(next)
            } catch (e: DataReadException) {
                // Read and write failures empty the list so that no stale items remain. Response
                // and content failures keep whatever items were there before.
                viewModel.reimbursementItems.clear()
                viewModel.listHelper.setItems(viewModel.context, viewModel.reimbursementItems)
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.reimbursementItems.clear()
                viewModel.listHelper.setItems(viewModel.context, viewModel.reimbursementItems)
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
