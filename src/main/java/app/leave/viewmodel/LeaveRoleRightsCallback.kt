/*
 * Reacts to the outcome of a session-state check by loading leave settings. On success it
 * refreshes the view and reads the settings as a JSON array. The viewRight of the item with
 * objectId 39 becomes resultHolder.visible. It then reports completion through updateItems with
 * the api key "getMobileRoleRights". Failure shows the unexpected-error message, and sign-out logs
 * out through authSettings.
 */
package app.leave.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class LeaveRoleRightsCallback(private val viewModel: ApproverViewModel) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.messageCallback?.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)

    }

    override fun onStateSuccess() {
        // messageCallback must be set before success is reported, since the !! inside let throws
        // when it is null.
        viewModel.messageCallback.let { callback ->
            callback!!.refresh()
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = viewModel.repository.getLeaveSettings() as DefultArrayResponse
                    val jsonArray = JSONArray(response.data.toString())
                    // Items with other objectIds are ignored; if several items carry 39, the last
                    // one decides visibility.
                    for (i in 0 until jsonArray.length()) {
                        val objectItem = jsonArray.getJSONObject(i)
                        val viewRight = objectItem.getBoolean("viewRight")
                        val objectId = objectItem.getInt("objectId")
                        when (objectId) {
                            39 -> {
                                viewModel.resultHolder.visible = viewRight
                                viewModel.resultHolder.notifyPropertyChanged(BR.visible)

                            }
                        }
                    }
                    // The "api" key tells the receiver which request finished; a LinkedHashMap
                    // keeps insertion order.
                    val myMap: LinkedHashMap<String, String> = linkedMapOf()
                    myMap["api"] = "getMobileRoleRights"
                    viewModel.messageCallback?.updateItems(myMap)
                }
                catch (e: DataReadException) {
                    viewModel.resultHolder.visible = false
                    viewModel.resultHolder.notifyPropertyChanged(BR.visible)
                    viewModel.messageCallback?.setFlag("", false)
                }
                catch (e: ResponseException) {
                    viewModel.messageCallback?.setFlag("", false)
                }
                catch (e: ContentException) {
                    viewModel.messageCallback?.setFlag("", false)
                }
                catch (e: JSONException) {
                    viewModel.messageCallback?.setFlag("", false)
                }
                catch (e: DataWriteException) {
                    viewModel.resultHolder.visible = false
                    viewModel.resultHolder.notifyPropertyChanged(BR.visible)
                    viewModel.messageCallback?.setFlag("", false)
                }
            }
        }
    }
}
