/*
 * Loads the leave allocation types for one year and employee once a state check succeeds, then
 * shows the figures for the leave type of the request being viewed. On success a coroutine on the
 * main dispatcher calls the repository, rebuilds the view model's items from the returned JSON
 * array, and writes balance, used and pending text to the remarks holder. Sign-out and failure
 * states act on the auth settings and the view. The view model's detailJson must already be set
 * when the fetch completes, because it is dereferenced with a non-null assertion.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.NumberHelper
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * State callback holding the year and employee id passed to the allocation request, and the view
 * model whose items, view and remarks holder it updates.
 */
class LeaveTypesCallback(
    private val viewModel: LeaveRequestDetailViewModel,
    private val year: Int,
    private val employeeId: Int
) : StateCallback {
    /**
     * Signs out through the view model's auth settings.
     */
    override fun onStateSignout() {
        viewModel.authSettings.signOut()
        throw NullPointerException()
    }

    /**
     * Shows the loading-error string on the view with the flag set to true; this does nothing when
     * the view is null.
     */
    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.loading_error), true)
    }

    override fun onStateSuccess() {
        // Declared as a suspend lambda so the repository call can suspend inside the launched
        // coroutine.
        val fetchLeaveTypes: suspend () -> Unit = {
            try {
                val response =
                    viewModel.repository.getLeaveAllocationTypes(year, employeeId)
                // The response data is turned into a string and parsed again as a JSONArray of
                // leave-type objects.
                val leaves = JSONArray(
                    response.data.toString()
                )
                // Clearing first lets a repeated success rebuild the list instead of appending
                // duplicates to it.
                viewModel.items.clear()
                // Types without an allocation are listed only when they are unlimited
                for (i in 0 until leaves.length()) {
                    val leaveTypeJson = leaves.getJSONObject(i)
                    // The allocation is read as a double, so one under 1 still counts.
                    if ((leaveTypeJson.getDouble("allocated")) > 0) {
                        // Both branches build the same LocationPoint from the same eight fields;
                        // only the condition that admits the entry differs.
                        viewModel.items.add(
                            LocationPoint(
                                leaveTypeJson.getBoolean("leaveTypeUnlimited"),
                                leaveTypeJson.getString("systemLeaveTypeCode"),
                                leaveTypeJson.getString("leaveTypeName"),
                                leaveTypeJson.getString("shortLeaveTypeName"),
                                leaveTypeJson.getDouble("pending"),
                                leaveTypeJson.getDouble("used"),
                                leaveTypeJson.getDouble("allocated"),
                                leaveTypeJson.getInt("leaveTypeCode")
                            )
                        )
                    } else if (leaveTypeJson.getBoolean("leaveTypeUnlimited")) {
                        viewModel.items.add(
                            LocationPoint(
                                leaveTypeJson.getBoolean("leaveTypeUnlimited"), leaveTypeJson.getString(
                                    "systemLeaveTypeCode"
                                ), leaveTypeJson.getString("leaveTypeName"),
                                leaveTypeJson.getString("shortLeaveTypeName"), leaveTypeJson.getDouble("pending"),
                                leaveTypeJson.getDouble("used"), leaveTypeJson.getDouble(
                                    "allocated"
                                ), leaveTypeJson.getInt("leaveTypeCode")
                            )
                        )
                    }
                }
                // The matching step runs only when the request detail has a non-null
                // LeaveTypeCode.
                if (!viewModel.detailJson!!.isNull("LeaveTypeCode")) {
                    // Every item is checked. If several share the code, each match overwrites the
                    // remarks holder, so the last one wins.
                    for (j in viewModel.items.indices) {
                        if (viewModel.items[j]!!.leaveTypeCode == viewModel.detailJson!!.getInt("LeaveTypeCode")) {
                            // Unlimited types have no allocation to divide by. Balance becomes
                            // fixed text, and used and pending are shown as bare numbers.
                            if (viewModel.items[j]!!.unlimited) {

                                val leaveData =
                                    NumberHelper.getThreeDecimalFormat()
                                        .format(viewModel.items[j]!!.used)
                                val used =
                                    NumberHelper.getThreeDecimalFormat()
                                        .format(viewModel.items[j]!!.pending)
                                // Despite their names, leaveData holds the used amount and used
                                // holds the pending amount.
                                viewModel.remarksHolder.balance = viewModel.context.resources.getString(
                                    R.string.this_month
                                )
                                viewModel.remarksHolder.notifyPropertyChanged(20)
                                viewModel.remarksHolder.used = (leaveData)
                                viewModel.remarksHolder.notifyPropertyChanged(547)
                                viewModel.remarksHolder.pending = (used)
                                viewModel.remarksHolder.notifyPropertyChanged(263)

                            } else {
                                // Each limited figure is shown over the allocation. With allocated
                                // 10, used 3 and pending 1.5, the remainder is 10 - 4.5 = 5.5, so
                                // balance is 5.5 over 10, pending is 1.5 over 10 and used is 3
                                // over 10, each formatted to three decimals.
                                val leaveData =
                                    NumberHelper.getThreeDecimalFormat()
                                        .format(viewModel.items[j]!!.allocated)
                                val leaves =
                                    NumberHelper.getThreeDecimalFormat().format(
                                        viewModel.items[j]!!.allocated - (viewModel.items[j]!!.used + viewModel.items[j]!!.pending)
                                    )
                                val used =
                                    NumberHelper.getThreeDecimalFormat()
                                        .format(viewModel.items[j]!!.used)
                                val otherLeaves =
                                    NumberHelper.getThreeDecimalFormat()
                                        .format(viewModel.items[j]!!.pending)
                                viewModel.remarksHolder.balance = "$leaves/$leaveData"
                                viewModel.remarksHolder.notifyPropertyChanged(20)
                                viewModel.remarksHolder.pending = (otherLeaves + "/" + leaveData)
                                viewModel.remarksHolder.notifyPropertyChanged(263)
                                viewModel.remarksHolder.used = (used + "/" + leaveData)
                                viewModel.remarksHolder.notifyPropertyChanged(547)
                            }
                        }
                    }
                }
            } catch (e: DataReadException) {
                // Read and write errors also empty the item list. Response and content errors only
                // reset the view flag and leave the items as they are.
                viewModel.items.clear()
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.items.clear()
                viewModel.view?.setFlag("", false)
            }
        }
        // onStateSuccess returns at once; the fetch and all UI updates run later on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch { fetchLeaveTypes() }
    }
}
