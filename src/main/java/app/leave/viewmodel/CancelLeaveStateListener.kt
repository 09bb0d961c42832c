/*
 * Handles the result of a state check made before a leave workflow is cancelled: success saves the
 * held JSON request through the view model's repository, failure raises a flag with a failure
 * message, and sign-out logs out. All output goes through the view model's nullable callbacks.
 */
package app.leave.viewmodel

import com.google.gson.JsonObject
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

    class CancelLeaveStateListener(
            private val viewModel : CancelLeaveWorkflowViewModel,
            private val request : JsonObject): StateCallback {
        override fun onStateSignout() {
            viewModel.authSettings.logout()
            throw NullPointerException()
        }
        override fun onStateFailure() {
            viewModel.callback?.setFlag(viewModel.context.getString(R.string.failure_data), true)
        }

        override fun onStateSuccess() {

            // The refresh is requested before the save starts, so it does not wait for the save to
            // finish.
            viewModel.callback?.refresh()

            CoroutineScope(Dispatchers.Main).launch {
                try {

                    viewModel.repository.saveCancelLeaveWorkflowRequest(request)
                    val items = LinkedHashMap<String,String>().apply { this["api"] = "workflow" }
                    viewModel.callback?.updateItems(items)
                } catch (read: DataReadException) {
                    // A read error passes its message to the pair callback under the key e, while
                    // the other three error types only clear the flag with an empty message.
                    viewModel.pairCallback?.onPair("e", read.localizedMessage!!)
                } catch (ignore: ResponseException) {
                    viewModel.callback?.setFlag("", false)
                } catch (ignore: ContentException) {
                    viewModel.callback?.setFlag("", false)
                } catch (ignore: DataWriteException) {
                    viewModel.callback?.setFlag("", false)
                }
            }


        }
    }
