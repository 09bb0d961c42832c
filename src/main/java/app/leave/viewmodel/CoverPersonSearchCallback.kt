/*
 * Runs a covering-person search by display name once the state check succeeds, and fills the view
 * model's coveringPersons list with the results. On success it starts a main-thread coroutine,
 * calls the repository, parses the returned array into LeaveDetail entries, and then updates the
 * count label and clinicStore. A read failure empties the list and the label. The response,
 * content and write failures do the same and also raise the failure flag on progressView.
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
import org.json.JSONArray

class CoverPersonSearchCallback(
    private val viewModel: LeaveRequestViewModel,
    private val displayName: String
) : StateCallback {
    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val res = viewModel.repository.searchByDisplayName(displayName) as DefultArrayResponse
                val jsonArray = JSONArray(res.data.toString())
                val employeeList = viewModel.coveringPersons
                val ctx = viewModel.context
                // The list is cleared in place before it is refilled, so each search replaces the
                // earlier results instead of adding to them.
                employeeList.clear()
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray.getJSONObject(i)
                    // Each entry stores employeeCode in count and displayName in label.
                    val code = item.getInt("employeeCode")
                    val name = item.getString("displayName")
                    val option = LeaveDetail().apply {
                        count = code
                        label = name
                    }
                    employeeList.add(option)
                }
                // For example, three matches give "3 " followed by the emp_list_label string.
                val label = "${employeeList.size} " + ctx.resources.getString(R.string.emp_list_label)
                viewModel.dateLabel!!.text = label
                viewModel.clinicStore.updateItems(ctx, employeeList)
            } catch (e: DataReadException) {
                viewModel.coveringPersons.clear()
                viewModel.clinicStore.updateItems(viewModel.context, viewModel.coveringPersons)
                viewModel.dateLabel!!.text = viewModel.context.resources.getString(R.string.list_empty)
            } catch (e: ResponseException) {
                showSearchFailure()
            } catch (e: ContentException) {
                showSearchFailure()
            } catch (e: DataWriteException) {
                showSearchFailure()
            }
        }
    }

    /**
     * Shared by the response, content and write failures: it empties the list and label as the
     * read-failure path does, then flags app_failure.
     */
    private fun showSearchFailure() {
        viewModel.coveringPersons.clear()
        viewModel.clinicStore.updateItems(viewModel.context, viewModel.coveringPersons)
        viewModel.dateLabel?.text = viewModel.context.resources.getString(R.string.list_empty)
        viewModel.progressView?.setResourceFlag(viewModel.context, R.string.app_failure, true)
    }

    override fun onStateFailure() {
        viewModel.progressView?.setResourceFlag(viewModel.context, R.string.app_failure, true)
    }

    /**
     * Logs the session out and then throws, so callers never get a normal return.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }
}
