/*
 * Reacts to the result of a state check on behalf of an ActivityFeedViewModel. A sign-out state
 * logs out through authSettings, and a failure shows the general error message through feedView. A
 * success fetches the mobile core right from the repository, stores its addRight flag in
 * pendingState.commented and announces it with emit(347).
 */
package activityfeed.model

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class MobileCoreRightLoader(private val viewModel: ActivityFeedViewModel) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.feedView?.setFlag(
            viewModel.context.getString(R.string.general_error_message),
            true
        )
    }

    override fun onStateSuccess() {
        // The scope is created on the main dispatcher for this call alone, so nothing cancels it
        // with the view model.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getMobileCoreRight() as DefultObjectResponse
                val jsonObject = JSONObject(response.data.toString())
                viewModel.pendingState.commented = jsonObject.getBoolean("addRight")
                // notify observers of the changed state
                viewModel.pendingState.emit(347)
            } catch (ex: DataReadException) {
                // Read and write errors set commented to false and still emit 347, so observers
                // always receive a value. Response and content errors only call setFlag.
                viewModel.feedView?.setFlag("", false)
                viewModel.pendingState.commented = false
                viewModel.pendingState.emit(347)
            } catch (ex: ResponseException) {
                viewModel.feedView?.setFlag("", false)
            } catch (ex: ContentException) {
                viewModel.feedView?.setFlag("", false)
            } catch (ex: DataWriteException) {
                viewModel.feedView?.setFlag("", false)
                viewModel.pendingState.commented = false
                viewModel.pendingState.emit(347)
            }
        }
    }
}
