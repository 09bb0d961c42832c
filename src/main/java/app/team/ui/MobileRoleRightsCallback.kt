/*
 * Reports the result of a state check for the mobile role rights screen. A sign-out logs the
 * session out, and a failure shows the error status text through the listener. A success refreshes
 * the listener, then loads role rights in a coroutine on the main dispatcher and writes the
 * granted flag into the view model's shared MobileRoleRightsState. The listener then gets an
 * update map that names the api. Read and write errors also reset that flag to false, while
 * response and content errors only clear the listener's flag.
 */
package app.team.ui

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

class MobileRoleRightsCallback(private val viewModel: MobileRoleRightsViewModel): StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.listener?.let { listener ->
            listener.setFlag(viewModel.context.getString(R.string.error_status_text), true)
        }
    }

    override fun onStateSuccess() {
        // The listener is dereferenced with !!, so it must be set on the view model before a
        // success arrives.
        viewModel.listener!!.refresh()
        //fetch mobile role rights
        CoroutineScope(Dispatchers.Main).launch {
            try{
                val data = viewModel.repository.getMobileRoleRights() as DefultArrayResponse
                // The payload is parsed again as a JSON array, and each element is read as an
                // object with a boolean viewRight and an int objectId.
                val roleRights = JSONArray(data.data.toString())
                for (i in 0 until roleRights.length()) {
                    val role = roleRights.getJSONObject(i)
                    // Read the viewRight flag of each object
                    val viewRightGranted = role.getBoolean("viewRight")
                    val moduleId = role.getInt("objectId")
                    // Entries with any other objectId are read but ignored. If several entries
                    // carry objectId 26, the last one decides the flag.
                    when(moduleId) {
                        26 -> {
                            // Set the module state
                            viewModel.roleRights.viewRightGranted = viewRightGranted
                            viewModel.roleRights.notifyPropertyChanged(315)
                        }
                    }
                }
                val updates = linkedMapOf<String, Any>()
                // The update map carries only the name of this request.
                updates["api"] = "getMobileRoleRights"
                viewModel.listener?.updateItems(updates)
            } catch (e: DataReadException) {
                // After a failed read or write, the flag becomes false instead of staying null or
                // keeping an earlier value.
                viewModel.roleRights.viewRightGranted = false
                viewModel.roleRights.notifyPropertyChanged(315)
                viewModel.listener?.setFlag("", false)
            } catch (re: ResponseException) {
                viewModel.listener?.setFlag("", false)
            } catch (ce: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.roleRights.viewRightGranted = false
                viewModel.roleRights.notifyPropertyChanged(315)
                viewModel.listener?.setFlag("", false)
            }
        }
    }
}
