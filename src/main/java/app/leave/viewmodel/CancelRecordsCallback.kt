/*
 * Handles the three outcomes of a state check made before cancelling leave records. Sign-out signs
 * the user out, and failure shows the retry message through the listener. Success refreshes the
 * listener, then starts a main-thread coroutine that asks the repository to cancel the given
 * request. After the call returns, the listener receives a map tagged with the api name and a
 * success message. If any of the four caught app exceptions is thrown, setFlag is called instead
 * with an empty message and false.
 */
package app.leave.viewmodel

import kotlinx.coroutines.launch
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CancelRecordsCallback(
    private val viewModel: TypePickerViewModel,
    private val requestId: Int,
    private val leaveEntryCode: Int,
    private val remarks: String,

):StateCallback {
    /** The request's job, launched on success. */
    var mainScope: kotlinx.coroutines.Job? = null

    override fun onStateSignout() {
        viewModel.authSettings.signOut()
    }

    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.try_again_msg), true)
    }

    override fun onStateSuccess() {
        // The refresh runs before the cancel call starts, so it does not reflect the result of the
        // cancellation.
        viewModel.listener?.refresh()

        mainScope =
            CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.repository.cancelLeaveRecords(requestId, leaveEntryCode, remarks)
                // The LinkedHashMap keeps insertion order, so "api" comes before "message" when
                // the listener iterates the map.
                val responseMap = LinkedHashMap<String?, String?>()
                responseMap["api"] = "cancelLeaveRecords"
                responseMap["message"] =
                    viewModel.context.getResources().getString(R.string.success)
                viewModel.listener?.updateItems(responseMap)
            } catch (e: DataReadException) {
                viewModel.listener?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.listener?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.listener?.setFlag("", false)
            }

        }    }
}
