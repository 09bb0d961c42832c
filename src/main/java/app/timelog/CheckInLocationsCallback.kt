/*
 * Runs when the state check succeeds. It fetches the employee's location settings from the
 * repository on the main dispatcher, copies three flags and two point lists from the JSON into the
 * view model, then signals the screen through actionCallback.setItems. A failed state check shows
 * the logging message instead, and a sign-out state logs out through authSettings.
 */
package app.timelog

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Loads the employee's geo-fence settings and allowed check-in and check-out points into the view
 * model (geo-fence on, any point for check-in, any point for check-out; each point's latitude and
 * longitude), then tells the screen that the locations are loaded.
 */
class CheckInLocationsCallback(val viewModel: FaceCheckInViewModel) : StateCallback {
    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getUserEnableLocation(viewModel.authDataHandler.getEmployeeCode())
                // The payload arrives as response.data and is parsed again from its string form. A
                // missing or non-boolean flag key throws JSONException at the reads below.
                val json = JSONObject(response.data.toString())
                viewModel.isCaptureRequested = json.getBoolean("enableGeoFence")
                viewModel.isLocationValid = json.getBoolean("checkInAnyLocation")
                viewModel.isAutoTimeRequired = json.getBoolean("checkOutAnyLocation")
                // Each key is paired with the view-model list it fills. Points are appended, and
                // nothing here clears either list first; a null key leaves its list untouched.
                for ((key, list) in listOf("checkInLocations" to viewModel.locationsIn, "checkOutLocations" to viewModel.locationsOut)) {
                    if (json.isNull(key)) continue
                    val array = json.getJSONArray(key)
                    for (i in 0 until array.length()) {
                        val point = StringPair()
                        point.first = array.getJSONObject(i).getString("latitude")
                        point.second = array.getJSONObject(i).getString("longitude")
                        list.add(point)
                    }
                }
                // Reached only when every read above finished without an exception.
                viewModel.actionCallback?.setItems(linkedMapOf("api" to "getUserEnableLocations"))
            } catch (e: DataReadException) {
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: ResponseException) {
                // A response failure shows the NoInternetException message key before clearing the
                // flag. The data read and write branches clear it without a message.
                viewModel.messageCallback?.onPair("e", "NoInternetException")
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.messageCallback?.onPair("e", "HTTPRequestException")
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.actionCallback?.setFlag("", false)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.actionCallback?.setFlag(viewModel.context.getString(R.string.logging), true)
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
