/*
 * Loads the calendar's leave records once the state check passes and passes the raw JSON text to
 * the screen's view. It refreshes the view first. Then, on a main-thread coroutine, it queries the
 * repository with the view model's year, month, cancelled flag and employee filter, and sends the
 * result tagged with the api name fetchLeaveRecords. Each of the four listed failures sets the
 * view's flag to false with an empty message.
 */
package app.leave.viewmodel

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

class LeaveRecordsCallback(private val viewModel: LeaveCalenderViewModel) : StateCallback {
    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The month sent is viewModel.month plus one, so a stored 0 is requested as 1.
                val res = viewModel.repository.getLeaveRecords(
                        viewModel.year, viewModel.month + 1, viewModel.includeCancelled,
                        viewModel.employeeFilter
                ) as DefultArrayResponse
                viewModel.view?.updateItems(
                    mapOf("api" to "fetchLeaveRecords", "data" to res.data.toString())
                )
            } catch (e: DataReadException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }

    /**
     * If the state check itself fails, the view shows app_failure instead.
     */
    override fun onStateFailure() {
        viewModel.view?.setResourceFlag(viewModel.context, R.string.app_failure, true)
    }

    override fun onStateSignout() {
        // Logs out and then throws, so this never returns normally.
        viewModel.authSettings.logout()
        throw NullPointerException()
    }
}
