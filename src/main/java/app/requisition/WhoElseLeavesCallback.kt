/*
 * Loads the list of other employees on leave for the selected request once the access token is
 * refreshed. It rebuilds viewModel.pendingItems from the response's JSON array and hands that list
 * to the uploader adapter for redrawing. A sign-out result logs the user out, and a refresh
 * failure shows the network1 message. Read, response and content errors only clear the view's
 * flag, while a write error empties the list on screen.
 */
package app.requisition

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

class WhoElseLeavesCallback(private val viewModel: LeaveRequestDetailViewModel): StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {

                try {
                    // selectedRequest must be non-null. The response is cast to
                    // DefultArrayResponse, and its data is re-parsed from text into an org.json
                    // JSONArray.
                    val searchResult = viewModel.repository.getWhoElseLeaves(viewModel.selectedRequest!!.requestId)
                    val employees = JSONArray((searchResult as DefultArrayResponse).data.toString())

                    // Cleared before refilling, so repeated loads do not pile up old rows.
                    viewModel.pendingItems.clear()

                    for (i in 0 until employees.length()) {
                        val employee = employees.getJSONObject(i)
                        // Each element needs all four keys, because org.json's getString throws
                        // JSONException when a key is missing.
                        val name = employee.getString("displayName2")
                        val date = employee.getString("requestedDate")
                        val type = employee.getString("leaveTypeName")
                        val imagePath = employee.getString("imagePath")

                        // The arguments go in the order name, date, type, imagePath.
                        viewModel.pendingItems.add(GoalProgressModel(name, date, type, imagePath))
                    }

                    // The adapter is given the same list instance, not a copy, and is then told to
                    // redraw.
                    viewModel.uploader.listOfLeaveWhoElse = viewModel.pendingItems
                    viewModel.uploader.context = viewModel.context
                    viewModel.uploader.notifyDataSetChanged()

                } catch (e: DataReadException) {
                    viewModel.view?.setFlag("", value = false)
                } catch (e: ResponseException) {
                    viewModel.view?.setFlag("", value = false)
                } catch (e: ContentException) {
                    viewModel.view?.setFlag("", value = false)
                } catch (e: DataWriteException) {
                    // On a write error the list is emptied and the adapter redrawn, so the screen
                    // shows no rows instead of changing the flag.
                    viewModel.pendingItems.clear()
                    viewModel.uploader.listOfLeaveWhoElse = viewModel.pendingItems
                    viewModel.uploader.context = viewModel.context
                    viewModel.uploader.notifyDataSetChanged()
                }

            }
    }

    override fun onStateFailure() {
        viewModel.view?.let {
            // The token refresh failed, so the network1 message is shown with the flag set to
            // true.
            it.setFlag(viewModel.context.getString(R.string.network1), value = true)
        }
    }
}
