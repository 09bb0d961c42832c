/*
 * Reacts to the outcome of a session-state check for the approver screen. On success it loads the
 * default-year settings in a coroutine on the main dispatcher. It stores the editable flag in
 * viewModel.ready and sets authDataHandler.leaveYear either from defaultYear or from the current
 * year. Failure shows the unexpected-error message, and sign-out logs out through authSettings.
 */
package app.leave.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class LeaveDashboardCallback(private val viewModel: ApproverViewModel) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.messageCallback?.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)

    }

    override fun onStateSuccess() {
        // A new scope on the main dispatcher is created for each call; the repository call
        // suspends inside it and the results are written back on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getDefaultYear() as DefultObjectResponse
                val jsonObject = JSONObject(response.data.toString())
                viewModel.ready = jsonObject.getBoolean("editable")
                val enableDefaultYear = jsonObject.getBoolean("enableDefaultYear")
                // Fall back to the current year when no usable default year is given
                if (enableDefaultYear) {
                    val defaultYear = jsonObject.getString("defaultYear")
                    // An empty string or "0" counts as no usable year; any other value goes
                    // through toInt, which throws NumberFormatException if it is not numeric.
                    if (defaultYear == "" || defaultYear == "0") {
                        viewModel.authDataHandler.leaveYear = DateHelper.getCurrentYear()!!
                    } else {
                        viewModel.authDataHandler.leaveYear = defaultYear.toInt()
                    }
                } else {
                    viewModel.authDataHandler.leaveYear = DateHelper.getCurrentYear()!!
                }
            }
            catch (e: DataReadException) {
                viewModel.authDataHandler.leaveYear = DateHelper.getCurrentYear()!!
            }
            catch (e: ResponseException) {
                viewModel.messageCallback?.setFlag("", false)
            }
            catch (e: ContentException) {
                viewModel.messageCallback?.setFlag("", false)
            }
            catch (e: DataWriteException) {
                viewModel.authDataHandler.leaveYear = DateHelper.getCurrentYear()!!
                viewModel.messageCallback?.setFlag("", false)
            }
        }

    }
}
