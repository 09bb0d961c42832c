/*
 * When onStateSuccess is called, it fetches the user's capture types, turns each JSON entry into a
 * LogTypeOption in the view model's shiftOptions, and then starts another token refresh with
 * CheckInLocationsCallback as the callback. The chain moves to its next step only through
 * refreshAccessToken, which receives that callback. If the state itself fails, the logging flag is
 * set. A sign-out logs the user out.
 */
package app.timelog

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Loads the user's capture types into shiftOptions, then hands off to CheckInLocationsCallback.
 */
class CaptureTypesCallback(val viewModel: FaceCheckInViewModel) : StateCallback {
    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getUserCaptureTypes()

                // Convert data to string first
                val jsonStr = (response as DefultArrayResponse).data.toString()
                val jsonArray = JSONArray(jsonStr)

                // Clear old items
                viewModel.shiftOptions.clear()

                // Loop through array
                for (i in 0 until jsonArray.length()) {
                    val captureTypeJson = jsonArray.getJSONObject(i)

                    val approverName = captureTypeJson.getString("captureTypeName")
                    val shiftCode = captureTypeJson.getInt("captureTypeCode")
                    val is_In = captureTypeJson.getBoolean("isIn")

                    // The argument order is flag, code, name. For example,
                    // {"captureTypeName":"Office","captureTypeCode":3,"isIn":true} becomes
                    // LogTypeOption(true, 3, "Office").
                    val item = LogTypeOption( is_In, shiftCode,approverName)

                    viewModel.shiftOptions.add(item)
                }

                val callback = CheckInLocationsCallback(viewModel)
                viewModel.authSettings.refreshAccessToken(callback)

            } catch (e: DataReadException) {
                // Read and write errors still continue to CheckInLocationsCallback with whatever shiftOptions
                // holds. Network and content errors stop here and clear the progress flag.
                val callback = CheckInLocationsCallback(viewModel)
                viewModel.authSettings.refreshAccessToken(callback)

            } catch (e: ResponseException) {

                // An empty message with false ends the chain here, and no CheckInLocationsCallback
                // is created.
                viewModel.actionCallback?.setFlag("",false)

            } catch (e: ContentException) {

                viewModel.actionCallback?.setFlag("",false)


            } catch (e: DataWriteException) {
                val callback = CheckInLocationsCallback(viewModel)
                viewModel.authSettings.refreshAccessToken(callback)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.actionCallback?.let {
            // The error branches above pass an empty string and false, but a failed state passes
            // the logging text with true.
            it.setFlag(viewModel.context.getString(R.string.logging), true)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
