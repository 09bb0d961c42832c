/*
 * Loads workflow rights when the token check succeeds and pushes them to the dashboard. It
 * refreshes the view, then on the main dispatcher fetches workflow types from the repository and
 * rebuilds the view model's roleRights from the JSON array. It then hands the list to pickerHelper
 * and tells the view which call finished. The view model owns all shared state: view, repository,
 * roleRights, pickerHelper and context. Failures and sign-out are reported back through the same
 * view and authSettings.
 */
package app.overtime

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

class AttendanceDashboardCallback(
    private val viewModel: AttendanceDashboardViewModel
) : StateCallback {

    override fun onStateSuccess() {
        viewModel.view!!.refresh()

        CoroutineScope(
            Dispatchers.Main
        ).launch {
            try {
                // The result is cast to DefultArrayResponse, and its data is turned into a string
                // so org.json can parse it as an array.
                val encryptedResponse =
                    viewModel.repository.getWorkflowTypes() as DefultArrayResponse
                // Parse the JSON string into JSONArray
                val jsonArray = JSONArray(encryptedResponse.data.toString())
                // Clearing before the loop means each success rebuilds the list from scratch
                // instead of appending to the previous result.
                viewModel.roleRights.clear()
                // Loop through each object in the array
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // viewRight is read before objectId is checked, so every entry needs it,
                    // including entries whose id is then ignored.
                    val viewRight = jsonObject.getBoolean("viewRight")
                    // Only ids 12, 13, 15, 24 and 25 are kept, and only when viewRight is true.
                    // For example, {"objectId":13,"viewRight":true} adds a RoleRight with objectId
                    // 13, while the same id with false, or id 14, adds nothing. An id repeated in
                    // the array is added once per occurrence.
                    if (jsonObject.getInt("objectId") == 12) {
                        if (viewRight) {
                            val model = RoleRight()
                            model.objectId = 12
                            viewModel.roleRights.add(model)
                        }
                    } else if (jsonObject.getInt("objectId") == 13) {
                        if (viewRight) {
                            val model = RoleRight()
                            model.objectId = 13
                            viewModel.roleRights.add(model)
                        }
                    } else if (jsonObject.getInt("objectId") == 15) {
                        if (viewRight) {
                            val model = RoleRight()
                            model.objectId = 15
                            viewModel.roleRights.add(model)
                        }
                    } else if (jsonObject.getInt("objectId") == 24) {
                        if (viewRight) {
                            val model = RoleRight()
                            model.objectId = 24
                            viewModel.roleRights.add(model)
                        }
                    } else if (jsonObject.getInt("objectId") == 25) {
                        if (viewRight) {
                            val model = RoleRight()
                            model.objectId = 25
                            viewModel.roleRights.add(model)
                        }
                    }
                }

                // The helper gets the list only after the whole array has been filtered.
                viewModel.pickerHelper.updateAttendanceTypes(viewModel.context, viewModel.roleRights)

                // The single "api" entry tells the view which request completed, here
                // getMobileRoleRights.
                val dashboardData = linkedMapOf("api" to "getMobileRoleRights")

                viewModel.view?.updateItems(dashboardData)
            } catch (throwable: DataReadException) {
                viewModel.view?.setFlag("", false)
            } catch (throwable: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (throwable: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (throwable: DataWriteException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }

    /**
     * A failed state shows the download error text with the flag set to true, and only if a view
     * is attached.
     */
    override fun onStateFailure() {
        viewModel.view?.let {
            it.setFlag(viewModel.context.getString(R.string.msg_download_error), true)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }
}
