/*
 * Loads the reimbursement periods for the summary screen once the StateCallback reports success.
 * Sign-out logs out, and failure shows the offline message. On success, work runs on the main
 * dispatcher. The repository response is parsed as a JSON array and copied into two parallel
 * lists: taxes holds each budgetPeriodId and categoryNames each displayPeriod label, in the same
 * order. The default period becomes selectedTax, the adapter gets the names, and
 * getReimbursementTypes runs last.
 */
package claim.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class RequestHandler(private val viewModel: ReimbursementSummaryViewModel): StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.common_device_offline_error_msg), true)
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = (viewModel.repository.getReimbursementPeriods() as DefultArrayResponse)
                val data = JSONArray(response.data.toString())
                // Both lists are cleared and filled together, so index i in taxes and in
                // categoryNames describes the same period.
                viewModel.taxes.clear()
                viewModel.categoryNames.clear()

                // Stays 0 when no period is flagged as default, and the last flagged one wins.
                // Example: flags No, Yes, Yes give index 2.
                var selectedIndex = 0
                for (i in 0 until data.length()) {
                    val periodJson = data.getJSONObject(i)
                    // The match ignores case, so YES or yes also count as the default.
                    val isDefault = periodJson.getString("displayIsDefault").equals("Yes", ignoreCase = true)
                    val count = periodJson.getInt("budgetPeriodId")
                    val tax = periodJson.getString("displayPeriod")
                    val item = ItemIndex()
                    item.index = count
                    viewModel.taxes.add(item)
                    viewModel.categoryNames.add(tax)

                    // Preselect the period flagged as default
                    if (isDefault)
                        selectedIndex = i
                }

                // With no periods, the adapter still gets the empty names list, selectedTax keeps
                // its earlier value and getReimbursementTypes is not called.
                if (viewModel.taxes.isEmpty()) {
                    viewModel.categoryAdapter.updateItems(viewModel.context, viewModel.categoryNames)
                    viewModel.view?.setFlag("", false)
                    return@launch
                }
                // selectedIndex is only ever 0 or a loop index, and the list is non-empty here, so
                // it points at an existing entry.
                viewModel.selectedTax = viewModel.taxes[selectedIndex]
                viewModel.categoryAdapter.updateItems(viewModel.context, viewModel.categoryNames)
                // Types are requested only after selectedTax and the adapter are updated.
                viewModel.getReimbursementTypes()

            } catch (e: DataReadException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
