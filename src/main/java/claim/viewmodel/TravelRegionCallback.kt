/*
 * Loads the travel regions for the reimbursement form's current trip type after the StateCallback
 * reports success. The listener's refresh is called first only when showProgress is true. The
 * parsed array fills two parallel lists, expenseItems with each regionId and expenseNames with
 * each regionName. One entry is selected, the names go to nameAdapter, the index goes to formState
 * and the listener is told which API ran. Read and write failures reset the lists, the selection
 * and requestStatus, while response and content failures only set the flag.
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

class TravelRegionCallback(private val showProgress: Boolean, private val viewModel: ReimbursementFormViewModel): StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.common_device_offline_error_msg), true)
    }

    override fun onStateSuccess() {
        if (showProgress)
            viewModel.listener?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The result depends on viewModel.tripType, so it must be set before success is
                // reported.
                val response = (viewModel.repository.getTravelRequestRegion(viewModel.tripType) as DefultArrayResponse)
                val data = JSONArray(response.data.toString())
                viewModel.expenseItems.clear()
                viewModel.expenseNames.clear()

                // Stays 0 unless a region matches, so a new form preselects the first region.
                // Example: submitting with requestStatus 7 and regionIds 3, 7, 9 gives index 1.
                var selectedIndex = 0
                for (i in 0 until data.length()) {
                    val regionJson = data.getJSONObject(i)
                    val count = regionJson.getInt("regionId")
                    val expenseName = regionJson.getString("regionName")
                    val item = ItemCount()
                    item.id = count
                    viewModel.expenseItems.add(item)
                    viewModel.expenseNames.add(expenseName)

                    // Preselect the region already stored on the request
                    if (viewModel.submitting && viewModel.requestStatus == count)
                        selectedIndex = i
                }

                // Null when no region came back; otherwise selectedIndex points into the list just
                // filled.
                viewModel.selectedExpense = viewModel.expenseItems.getOrNull(selectedIndex)
                viewModel.nameAdapter.setItems(viewModel.context, viewModel.expenseNames)
                // formState gets the same index even for an empty list, where it is 0.
                viewModel.formState.selectedIndex = selectedIndex

                val queryParams = linkedMapOf<String, String>()
                queryParams["api"] = "getTravelRequestsRegion"
                // Reached only when parsing and selection finished without a caught exception.
                viewModel.listener?.updateItems(queryParams)

            } catch (e: DataReadException) {
                // Leaves both lists empty and no selection, and gives the adapter the empty names
                // so the displayed choices match.
                viewModel.expenseItems.clear()
                viewModel.expenseNames.clear()
                viewModel.selectedExpense = null
                // Zeroing requestStatus means a later load no longer matches the previously stored
                // region.
                viewModel.requestStatus = 0
                viewModel.nameAdapter.setItems(viewModel.context, viewModel.expenseNames)
                viewModel.formState.selectedIndex = 0
                viewModel.listener?.setFlag("", false)
            } catch (e: ResponseException) {
                // Unlike the read and write cases, the lists keep whatever was cleared or filled
                // before the exception.
                viewModel.listener?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.expenseItems.clear()
                viewModel.expenseNames.clear()
                viewModel.selectedExpense = null
                viewModel.requestStatus = 0
                viewModel.nameAdapter.setItems(viewModel.context, viewModel.expenseNames)
                viewModel.formState.selectedIndex = 0
                // Same reset as the read failure, so both end in the same empty state.
                viewModel.listener?.setFlag("", false)
            }
        }
    }
}
