/*
 * Acts on ClaimDashboardViewModel when a dashboard state check ends. On success it refreshes the
 * view, then, in a main-thread coroutine, loads role rights, copies the viewRight of the entry
 * with objectId 202 into rightsState and tells the view that getMobileRoleRights finished. On
 * failure it passes the problem_loading_items string and true to setFlag.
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

class DashboardRightsCallback(
    private val viewModel: ClaimDashboardViewModel,
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.problem_loading_items), true)
    }

    override fun onStateSuccess() {
        viewModel.view!!.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response: DefultArrayResponse = viewModel.repository.getWithCode202()

                // The response data is turned into text and parsed again as a JSON array. Both
                // viewRight and objectId are read from every item, before the objectId check.
                val data = JSONArray(response.data.toString())
                for (i in 0 until data.length()) {
                    val item = data.getJSONObject(i)
                    val viewRight = item.getBoolean("viewRight")
                    val objectId = item.getInt("objectId")
                    // Only objectId 202 updates rightsState, and a later match overwrites an
                    // earlier one, so [202 true, 202 false] leaves false. notifyPropertyChanged
                    // makes the bound views read the value again.
                    if (objectId == 202) {
                        viewModel.rightsState.viewRight = viewRight
                        viewModel.rightsState.notifyPropertyChanged(315)
                    }
                }
                viewModel.view?.updateItems(linkedMapOf("api" to "getMobileRoleRights"))
            } catch (e: DataReadException) {
                // Read and content errors reset viewRight to false. Write and response errors only
                // call setFlag and keep the earlier value.
                viewModel.rightsState.viewRight = false
                viewModel.rightsState.notifyPropertyChanged(315)
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.rightsState.viewRight = false
                viewModel.rightsState.notifyPropertyChanged(315)
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
