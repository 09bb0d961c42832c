/*
 * Handles the result of a token-refreshed request for ReimbursementRequestSummaryViewModel:
 * sign-out logs the session out, failure shows an error flag, and success loads the detail for the
 * selected type. On success a Main-dispatcher coroutine fetches the detail and parses its data as
 * JSON. It then refills the view model's family-member and travel-request lists and adapters, sets
 * the uiState flags claimType, currency and reviewed, and notifies the bound properties. The view
 * model's lists and adapters are shared state that each success clears and rewrites before
 * updateItems is called on the view.
 */
package claim.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReimbursementFormCallback3(private val viewModel: ReimbursementRequestSummaryViewModel) :
        StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        // The failure flag uses the api_failure string resource with true, while the read errors
        // below pass empty text with false.
        viewModel.view?.setFlag(viewModel.context.getString(R.string.api_failure), true)
    }

    override fun onStateSuccess() {
            // The refresh is skipped while isFirstLoad is true; the fetch below runs either way.
            if (!viewModel.isFirstLoad) {
                viewModel.view?.refresh()
            }
            // The coroutine runs on the Main dispatcher, so the list and adapter updates happen on
            // the UI thread. selectedType must be non-null, or the !! throws before any list is
            // touched.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response: DefultObjectResponse =
                            viewModel.repository
                                    .getReimRequestDetail(viewModel.selectedType!!.id)
                    val mainObject = JSONObject(response.data.toString())
                    // isEnableFamily becomes isCurrencyReady, which later sets claimType and
                    // decides the currency flag.
                    viewModel.isCurrencyReady = mainObject.getBoolean("isEnableFamily")
                    if (!mainObject.isNull("familyMembers")) {
                        // Both lists are cleared and refilled together, so the name at index i
                        // matches the ItemRecord at index i. When familyMembers is null, both keep
                        // their previous contents.
                        viewModel.taxNames.clear()
                        viewModel.attachments.clear()
                        val array = mainObject.getJSONArray("familyMembers")
                        for (i in 0 until array.length()) {
                            val arrayObject = array.getJSONObject(i)
                            val id: Int = arrayObject.getInt(
                                    "id"
                            )
                            val value: String = arrayObject.getString(
                                    "value"
                            )
                            val category: String = arrayObject.getString(
                                    "category"
                            )
                            viewModel.attachments.add(ItemRecord(id, value, category))
                            viewModel.taxNames
                                    .add(arrayObject.getString("value"))
                        }
                        viewModel.familyMemberAdapter.setItems(viewModel.context, viewModel.taxNames)
                    }
                    val isEnableTravelLink: Boolean = mainObject.getBoolean(
                            "isEnableTravelLink"
                    )
                    if (!mainObject.isNull("travelRequests")) {
                        viewModel.currencySymbols.clear()
                        viewModel.attachmentsList.clear()
                        val array = mainObject.getJSONArray(
                                "travelRequests"
                        )
                        // Placeholder entry shown at the top of a non-empty list
                        if (array.length() > 0) {
                            val currency = Position()
                            currency.index = 0
                            viewModel.currencySymbols.add("Select")
                            viewModel.attachmentsList.add(currency)
                        }
                        // With the placeholder in place, array entry i lands at list position i+1.
                        // For example, travel requests with ids 7 and 9 give currencySymbols of
                        // Select plus the two values, and Positions with index 0, 7 and 9.
                        for (i in 0 until array.length()) {
                            val arrayObject = array.getJSONObject(i)
                            val id: Int = arrayObject.getInt(
                                    "id"
                            )
                            val value: String = arrayObject.getString(
                                    "value"
                            )
                            val category: String = arrayObject.getString(
                                    "category"
                            )
                            val ticketInfo = Position()
                            ticketInfo.index = id
                            viewModel.currencySymbols
                                    .add(arrayObject.getString("value"))
                            viewModel.attachmentsList.add(ticketInfo)
                        }
                        viewModel.travelRequestAdapter.setItems(viewModel.context, viewModel.currencySymbols)
                        if (isEnableTravelLink) {
                            // The placeholder is added only for a non-empty array, so reviewed is
                            // true exactly when travelRequests has at least one entry. It stays
                            // unchanged when isEnableTravelLink is false or travelRequests is
                            // null.
                            viewModel.uiState.reviewed = viewModel.attachmentsList.size > 0
                            viewModel.uiState.notifyPropertyChanged(BR.reviewed)
                        }
                    }
                    viewModel.uiState.claimType = viewModel.isCurrencyReady
                    viewModel.uiState.notifyPropertyChanged(BR.claimType)
                    // With the family feature off, currency is forced false. With it on, currency
                    // becomes true only if isTypeReady is already set; otherwise it keeps its
                    // prior value.
                    if (!viewModel.isCurrencyReady) {
                        viewModel.uiState.currency = false
                        viewModel.uiState.notifyPropertyChanged(BR.currency)
                    } else if (viewModel.isTypeReady) {
                        viewModel.uiState.currency = true
                        viewModel.uiState.notifyPropertyChanged(BR.currency)
                    }
                    // The map carries only the api key to updateItems, and LinkedHashMap keeps
                    // insertion order.
                    val parameters: MutableMap<String, String> = LinkedHashMap()
                    parameters["api"] =
                            "getReimbursementsRequestForm"
                    viewModel.view?.updateItems(parameters)
                } catch (exception: DataReadException) {
                    viewModel.view?.setFlag("", false)
                } catch (exception: ResponseException) {
                    viewModel.view?.setFlag("", false)
                } catch (exception: ContentException) {
                    viewModel.view?.setFlag("", false)
                } catch (exception: DataWriteException) {
                    viewModel.view?.setFlag("", false)
                }
            }

    }


}
