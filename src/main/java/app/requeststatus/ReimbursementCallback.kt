/*
 * Reacts to the outcome of a session check for the reimbursement detail screen. Sign-out logs the
 * user out, failure raises a generic error flag, and success fetches the request's items. The
 * fetch uses filter's requestId and levelId, and the currency symbol comes from filter's details
 * JSON, so filter must be set first. Each array element becomes a ReimbursementEvent in the view
 * model's items. These then go to reimbursementsStore, and the view learns of completion through
 * updateItems.
 */
package app.requeststatus

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ReimbursementCallback(
    private val viewModel: ReimbursementViewModel
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        val view = viewModel.view
        if (view != null) {
            view.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)
        }
    }

    override fun onStateSuccess() {
        // Runs on the main dispatcher in a scope created for each call.
        val work: suspend () -> Unit = {
            try {
                val response: DefultArrayResponse = viewModel.repository.fetchRReimbursementRequestItem(
                    viewModel.filter!!.requestId,
                    viewModel.filter!!.levelId
                )
                // Read once per fetch and shared by every item. details must parse as a JSON
                // object holding a CurrencySymbol key, or the JSON call throws.
                val currency = JSONObject(viewModel.filter!!.details).getString("CurrencySymbol")
                val jsonArray = JSONArray(response.data.toString())
                viewModel.items.clear()
                val length = jsonArray.length()
                var index = 0
                // Every key read below must be present, since each get call throws JSONException
                // when a key is missing. amount is read both as a string and as a number, so a
                // non-numeric amount throws.
                while (index < length) {
                    val jsonObject = jsonArray.getJSONObject(index)
                    val otherId = jsonObject.getInt("reimburshmentOtherId")
                    val amount = jsonObject.getString("amount")
                    val totalAmount = jsonObject.getDouble("totalAmount")
                    val exchangeRate = jsonObject.getInt("exchangeRate")
                    val reimbursementId = jsonObject.getInt("reimbursementId")
                    val currencyCode = jsonObject.getInt("currencyCode")
                    val receiptDate = jsonObject.getString("receiptDate")
                    val receiptNo = jsonObject.getString("receiptNo")
                    val billAmount = jsonObject.getString("billAmount")
                    val comment = jsonObject.getString("comment")
                    val approved = jsonObject.getBoolean("approved")
                    val approvalStatus = jsonObject.getString("approvalStatus")
                    val reimbursementName = jsonObject.getString("reimbursementName")
                    val item = ReimbursementEvent(
                        otherId, amount, totalAmount, receiptDate, receiptNo, billAmount,
                        currency!!, comment, approvalStatus, reimbursementName
                    )
                    val amountValue = jsonObject.getDouble("amount")
                    viewModel.items.add(item)
                    index += 1
                }
                viewModel.reimbursementsStore.updateData(viewModel.context, viewModel.items)
                // Tells the view which request has completed
                val params = LinkedHashMap<String, String>()
                params["api"] = "getReimbursementRequests"
                viewModel.view?.updateItems(params)
            } catch (e: DataReadException) {
                viewModel.items.clear()
                viewModel.reimbursementsStore.updateData(viewModel.context, viewModel.items)
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.items.clear()
                viewModel.reimbursementsStore.updateData(viewModel.context, viewModel.items)
                viewModel.view?.setFlag("", false)
            }
        }
        CoroutineScope(Dispatchers.Main).launch { work() }
    }
}
