/*
 * Runs after a token refresh succeeds and applies the chosen destination's region settings to the
 * view model that owns it. In a main-thread coroutine it fetches settings for selectedDestination
 * and requestId. It copies the travel-method, vehicle-mode, employee-setup, per-diem and cost-type
 * values onto the view model, then pushes enabled, visible, rate, total and checked into
 * formState. It rebuilds the travel class and purpose lists and their adapters. In edit mode it
 * then starts another token refresh; in other modes it sends the view a payload naming
 * getTravelDestinationRequestsForm. Sign-out logs the session out, and refresh failure shows the
 * server error.
 */
package claim.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class TravelRequestCallback(val viewModel: TravelRequestChangeViewModel) :
    StateCallback {
    override fun onStateSuccess() {
        // The view refreshes before the request starts; the rest runs on the main dispatcher, so
        // the view model and adapters are changed on the UI thread.
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {

            try {
                // selectedDestination must be set before this callback fires, since !! throws on
                // null; its count and requestId select the settings, and the response's data is
                // reparsed as JSON.
                val response: DefultObjectResponse =
                    viewModel.repository.loadRegionByCode(
                        viewModel.selectedDestination!!.count,
                        viewModel.requestId
                    ) as DefultObjectResponse
                val data = response.data.toString()
                val setting = JSONObject(data)
                viewModel.isTravelMethodEnabled = setting.getBoolean("isTravelMethodEnable")
                val context = viewModel.context
                val formState = viewModel.formState
                viewModel.isVehicleModeEnabled = setting.getBoolean("isVehicleModeEnable")
                viewModel.isEmployeeSetup = setting.getBoolean("isEmployeeSetup")
                viewModel.perdiemSetupId = setting.getInt("perdiemSetupId")
                viewModel.costType = setting.getString("costType")
                // The form is enabled only when the travel method is enabled and visible only when
                // vehicle mode is; the notifyPropertyChanged calls with BR ids make bound views
                // re-read these properties.
                formState.setEnabled(viewModel.isTravelMethodEnabled)
                formState.notifyPropertyChanged(BR.enabled)
                formState.setVisible(viewModel.isVehicleModeEnabled)
                formState.notifyPropertyChanged(BR.visible)
                val costDetails = setting.getJSONObject("costDetails")
                // Per diem sets both rate and total from the same amount and checks the form; cost
                // sets only the total and unchecks it; any other costType leaves rate, total and
                // checked untouched. For an amount of 150 the strings become "150.0", as
                // Double.toString prints it.
                if (viewModel.costType == "perdiem") {
                    formState.perDiemRate = costDetails.getDouble("amount").toString()
                    formState.notifyPropertyChanged(BR.perDiemRate)
                    formState.setTotalAmount(costDetails.getDouble("amount").toString())
                    formState.setChecked(true)
                    formState.notifyPropertyChanged(BR.checked)
                } else if (viewModel.costType == "cost") {
                    formState.setTotalAmount(costDetails.getDouble("amount").toString())
                    formState.setChecked(false)
                    formState.notifyPropertyChanged(BR.checked)
                }
                val data1 = setting.getJSONArray("travelClass")
                // Both lists are cleared before refilling so repeated loads do not pile up
                // duplicates; they stay index-aligned, with item i's id in travelClasses and its
                // display value at the same index in travelClassNames.
                viewModel.travelClasses.clear()
                viewModel.travelClassNames.clear()
                for (i in 0 until data1.length()) {
                    val item = data1.getJSONObject(i)
                    val id = item.getInt("id")
                    val value = item.getString("value")
                    val d = TravelClass()
                    d.id = id
                    viewModel.travelClasses.add(d)
                    viewModel.travelClassNames.add(value)
                }
                // An empty array leaves selectedTravelClass as it was rather than clearing it.
                if (viewModel.travelClassNames.size > 0) {
                    viewModel.selectedTravelClass = viewModel.travelClasses.get(0)
                }
                viewModel.travelClassAdapter.updateItems(context, viewModel.travelClassNames)
                val travelPurposeData = setting.getJSONArray("travelPurpose")
                // Filled the same way as the travel classes, so purpose ids and purpose names
                // share indexes.
                viewModel.travelPurposes.clear()
                viewModel.travelPurposeNames.clear()
                for (i in 0 until travelPurposeData.length()) {
                    val item = travelPurposeData.getJSONObject(i)
                    val id = item.getInt("id")
                    val value = item.getString("value")
                    val purpose = TravelPurpose()
                    purpose.id = id
                    viewModel.travelPurposes.add(purpose)
                    viewModel.travelPurposeNames.add(value)
                }

                // The first purpose is preselected only when the server sent at least one.
                if (viewModel.travelPurposes.size > 0) {
                    viewModel.selectedTravelPurpose = viewModel.travelPurposes.get(0)
                }
                viewModel.travelPurposeAdapter.updateItems(context, viewModel.travelPurposeNames)

                // Edit mode starts another token refresh through retryWithAuth; other modes report
                // to the view with a payload whose api key is getTravelDestinationRequestsForm.
                if (viewModel.mode == "edit") {
                    TravelRequestChangeViewModel.retryWithAuth(viewModel)
                } else {
                    val payload: LinkedHashMap<String, String> = LinkedHashMap()
                    payload["api"] = "getTravelDestinationRequestsForm"
                    viewModel.view?.updateItems(payload)
                }
            }
            catch (e: DataReadException) {
                // Each of the four caught failure types clears the flag with an empty message and
                // false.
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

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.let {
            // Refresh failure shows the err_server string with the flag set to true, and does
            // nothing when no view is attached.
            it.setFlag(viewModel.context.getString(R.string.err_server), true)
        }
    }
}
