/*
 * Runs the replacement-employee search as a StateCallback. A sign-out state logs the user out, and
 * a failure state sends an error message to the listener. On success it calls
 * repository.searchRequisitions in a main-dispatcher coroutine and reads the pageEmployees array
 * from the response data. Depending on mode, it fills replacementList, which itemAdapter shows, or
 * employeeList, which employeeAdapter shows and which also sets the form's visibility. A
 * DataWriteException empties the list for the current mode, and the other caught exceptions only
 * report an empty flag.
 */
package app.recruitment.requisition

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

/**
 * The query, flag, status and sortBy values go straight to the repository. The mode value picks
 * the list to fill, and a mode other than "add" or "init" fills neither list but still notifies
 * the listener.
 */
internal class SearchReplaceLauncher(val viewModel: RecruitmentRequisitionViewModel, val query: String, val flag: Boolean, val status: String, val sortBy: String, val mode: String) : StateCallback {
    override fun onStateSignout() { viewModel.authSettings.logout() }

    override fun onStateFailure() {
        // This path passes the error text with true, while the catch branches below pass an empty
        // string with false.
        viewModel.listener?.let { it.setFlag(viewModel.context.getString(R.string.err_search_replace_employee), true) }
    }

    override fun onStateSuccess() {
        // Dispatchers.Main runs the list and adapter updates below on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repositoryReply = viewModel.repository.searchRequisitions(query, flag, status, sortBy)
                // The response data is turned back into a string and parsed as a fresh JSONObject.
                val replyObject = JSONObject((repositoryReply as DefultObjectResponse).data.toString())
                // Each element is read below as an int employeeCode and a string displayName.
                val array = replyObject.getJSONArray("pageEmployees")
                when (mode) {
                    "add" -> {
                        // Clearing first makes each search replace the previous results, so an
                        // empty array leaves the list empty.
                        viewModel.replacementList.clear()
                        for (i in 0 until array.length()) {
                            val itemObject = array.getJSONObject(i)
                            val itemData = itemObject.getInt("employeeCode")
                            val itemName = itemObject.getString("displayName")
                            viewModel.replacementList.add(EmployeeEntry(itemData, itemName))
                        }
                        // The adapter's items is pointed at the same list object, then
                        // notifyDataSetChanged redraws every row.
                        viewModel.itemAdapter.apply { items = viewModel.replacementList }.also { adapter -> adapter.notifyDataSetChanged() }
                    }

                    "init" -> {
                        // Same parse as the add branch, but the results go into employeeList.
                        viewModel.employeeList.clear()
                        for (i in 0 until array.length()) {
                            val itemObject = array.getJSONObject(i)
                            val itemData = itemObject.getInt("employeeCode")
                            val itemName = itemObject.getString("displayName")
                            viewModel.employeeList.add(EmployeeEntry(itemData, itemName))
                        }
                        viewModel.employeeAdapter.setItems(viewModel.context, viewModel.employeeList)
                        // The form is visible only if something came back: three employees give
                        // true, and none gives false.
                        viewModel.formModel.visible = viewModel.employeeList.size > 0
                    }
                }
                // Sent after either branch, with a one-entry map naming the api
                // searchReplaceEmployee.
                viewModel.listener?.updateItems(linkedMapOf("api" to "searchReplaceEmployee"))
            } catch (ex: DataReadException) {
                // Read, response and content errors leave both lists as they were and only report
                // an empty flag with false.
                viewModel.listener?.setFlag("", false)
            } catch (ex: ResponseException) {
                viewModel.listener?.setFlag("", false)
            } catch (ex: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (ex: DataWriteException) {
                // A write error empties just the list tied to the current mode and redraws its
                // adapter.
                when (mode) {
                    "add" -> {
                        viewModel.replacementList.clear()
                        viewModel.itemAdapter.apply { items = viewModel.replacementList }.also { adapter -> adapter.notifyDataSetChanged() }
                    }

                    "init" -> {
                        viewModel.employeeList.clear()
                        viewModel.employeeAdapter.setItems(viewModel.context, viewModel.employeeList)
                        // Set straight to false because employeeList was just emptied.
                        viewModel.formModel.visible = false
                    }
                }
                viewModel.listener?.setFlag("", false)
            }
        }
    }
}
