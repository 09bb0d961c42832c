/*
 * Responds to a session-state check for the cancel-leave screen. On sign-out it logs out, and on
 * failure it shows a no-leaves message. On success it refreshes the view, fetches cancellable
 * leave types for the given code and rebuilds viewModel.leaveTypes. It then rebinds the spinner,
 * marks loadingState as selected and tells the view which call finished. Read and write exceptions
 * empty the list and unselect loadingState. Response and content exceptions only reset the view's
 * flag.
 */
package app.leave.viewmodel

import adapters.id
import adapters.name
import com.obladex.hcmv3.leave.ui.activity.notifyStateChanged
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
import kotlin.coroutines.CoroutineContext

class LeaveTypeLoadCallback(
    private val viewModel: CancelLeaveViewModel,
    private val selectedLeaveType: Int
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.let { text ->
            text.setFlag(
                viewModel.context.getString(R.string.str_no_leaves_found),
                true
            )
        }
    }

    override fun onStateSuccess() {
        val ioContext: CoroutineContext = Dispatchers.Main
        viewModel.view?.refresh()

        // The launch uses the main dispatcher, so list and adapter updates happen on the UI
        // thread.
        CoroutineScope(
            ioContext
        ).launch {
            try {
                viewModel.repository.getCancelLeaveTypes(selectedLeaveType).run {
                    // The response must be a DefultArrayResponse whose data serialises to a JSON
                    // array, or the cast or JSONArray constructor throws.
                    val response = JSONArray(((this as DefultArrayResponse).data.toString()))
                    viewModel.run {
                         leaveTypes.clear()
                        // The "All" entry with id 0 is added only when at least one type came
                        // back. An empty response therefore leaves the list empty.
                        if(response.length()>0){
                            leaveTypes.add(
                                LeaveFilter().apply {
                                    name = context.resources.getString(R.string.str_text_all)
                                    id = 0
                                }
                            )
                        }

                        for (i in 0 until (response.length())) {
                            val jObject = response.getJSONObject(i)
                            // Each element must carry all five keys with matching types, because
                            // getInt, getString and getDouble throw on a missing or mistyped key.
                            val leave_type_code = jObject.getInt("leaveTypeCode")
                            val leave_type_name = jObject.getString("leaveTypeName")
                            val system_leave_type_code =
                                jObject.getString("systemLeaveTypeCode");
                            val used = jObject.getDouble("used")
                            val allocated = jObject.getDouble("allocated")
                            leaveTypes.add(
                                LeaveFilter().apply {
                                    id = leave_type_code
                                    name = leave_type_name
                                }
                            )
                        }
                       spinnerBinder.updateItems(context, leaveTypes)
                       // Inside viewModel.run this assigns viewModel.selectedLeaveType. It is the
                       // "All" id 0 whenever types exist. For example, two types give [All(0), A,
                       // B] and a selection of 0.
                       if (leaveTypes.isNotEmpty()) selectedLeaveType = leaveTypes[0].id
                       viewModel.loadingState.selected = true
                       viewModel.loadingState.notifyStateChanged(560)
                        // LinkedHashMap keeps insertion order. The single "api" entry tells the
                        // view that fetchLeaveTypes finished.
                        val params : MutableMap<String, String> = LinkedHashMap()
                        params.put("api", "fetchLeaveTypes")
                       view?.updateItems(
                           params
                       )
                    }
                }
            } catch (exception: DataReadException) {
                viewModel.run {
                    this.leaveTypes.clear()
                    spinnerBinder.updateItems(context, leaveTypes)
                    loadingState.selected = false
                    loadingState.notifyStateChanged(560)
                }
                viewModel.view?.let { text ->
                    text.setFlag("", false)
                }
            } catch (exception: ResponseException) {
                viewModel.view?.let { text ->
                    text.setFlag("", false)
                }
            } catch (exception: ContentException) {
                viewModel.view?.let { text ->
                    text.setFlag("", false)
                }
            } catch (exception: DataWriteException) {
                viewModel.run {
                    this.leaveTypes.clear()
                    spinnerBinder.updateItems(context, leaveTypes)
                    loadingState.selected = false
                    loadingState.notifyStateChanged(560)
                }
                viewModel.view?.let { text ->
                    text.setFlag("", false)
                }

            }

        }
    }

}
