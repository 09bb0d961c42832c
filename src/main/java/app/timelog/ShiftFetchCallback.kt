/*
 * Fetches the shift for the given type, stores its code and name on the view model, and tells
 * actionCallback that getShift finished. It then refreshes the token with CaptureTypesCallback so
 * that capture types load next. Read and write errors show a processing message but still continue
 * the chain. Network and content errors send an error message, clear the progress flag and stop.
 */
package app.timelog

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ShiftFetchCallback(val viewModel: FaceCheckInViewModel, val type: String) : StateCallback {
    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {

                val response = viewModel.repository.getShift(type)

                val json = JSONObject((response as DefultObjectResponse).data.toString())

                val serverDateTime = json.getString("serverDateTime")
                val shiftObj = json.getJSONObject("shift")

                viewModel.shiftCode = shiftObj.getInt("shiftCode")
                // Both values are set before updateItems runs, so anything reacting to the
                // getShift item can read shiftCode and personGroupId. personGroupId is filled from
                // shiftName.
                viewModel.personGroupId = shiftObj.getString("shiftName")

                val data = linkedMapOf<String, String>()
                data["api"] = "getShift"

                viewModel.actionCallback?.updateItems(data)

                val callback = CaptureTypesCallback(viewModel)

                viewModel.authSettings.refreshAccessToken(callback)

            } catch (e: DataReadException) {
                val msg = viewModel.context.resources.getString(R.string.data_processing_error)
                // messageCallback must be set before this runs, because every error branch
                // dereferences it with !!. The "s" tag goes with the processing text here, and "e"
                // goes with the fixed exception names below.
                viewModel.messageCallback!!.onPair("s", msg)

                val callback = CaptureTypesCallback(viewModel)

                viewModel.authSettings.refreshAccessToken(callback)

            } catch (e: ResponseException) {
                viewModel.messageCallback!!.onPair("e", "NoInternetException")

                // No CaptureTypesCallback is started after these errors.
                viewModel.actionCallback?.setFlag("",false)

            } catch (e: ContentException) {
                viewModel.messageCallback!!.onPair("e", "HTTPRequestException")

                viewModel.actionCallback?.setFlag("",false)

            } catch (e: DataWriteException) {
                val msg = viewModel.context.resources.getString(R.string.data_processing_error)
                viewModel.messageCallback!!.onPair("s", msg)

                val callback = CaptureTypesCallback(viewModel)

                viewModel.authSettings.refreshAccessToken(callback)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.actionCallback?.let {
            it.setFlag(viewModel.context.getString(R.string.logging), true)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
