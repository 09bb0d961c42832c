/*
 * Rebuilds the team leave types after a state check. On success it first asks the listener to
 * refresh. It then fetches the allocation types for the given range on the main dispatcher and
 * parses the JSON array into LeaveBalance entries on the view model. Finally it calls updateItems.
 * Sign-out ends the session, and failure shows an error flag.
 */
package app.leave.viewmodel

import kotlinx.coroutines.launch
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray

/**
 * The two range values are passed unchanged to getTeamLeaveAllocationTypes.
 */
class LeaveTypesCallback(
    private val viewModel: TeamLeaveSummaryListDetailViewModel,
    private val rangeStart: Int,
    private val rangeEnd: Int
) : StateCallback {

    /**
     * A signed-out state ends the session through authSettings.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    /**
     * Failure shows the localized unexpected-error text with the flag argument true.
     */
    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)
    }

    override fun onStateSuccess() {
        val vm = viewModel

        vm.listener?.refresh()

        // refresh() runs before this block is dispatched, so the listener refreshes before the
        // list is rebuilt.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = vm.repository.getTeamLeaveAllocationTypes(rangeStart, rangeEnd) as DefultArrayResponse

                // The response data is turned back into text and parsed as a JSON array whose
                // elements are read as objects.
                val array = JSONArray(response.data.toString())
                // The list is cleared rather than appended to, so each successful load replaces
                // the earlier types.
                vm.leaveTypes.clear()

                // For example, allocated 0 with leaveTypeUnlimited true is kept, allocated 0 with
                // false is dropped, and allocated 2.5 is kept whatever the flag is.
                for (i in 0 until array.length()) {
                    val leaveTypeJson = array.getJSONObject(i)

                    var key = leaveTypeJson.getString("systemLeaveTypeCode")
                    key.lowercase()

                    // Keep leave types that have an allocation or are unlimited
                    if (leaveTypeJson.getDouble("allocated") > 0) {
                        // Both branches build the same entry from the same keys in this order;
                        // each JSON getter throws if its key is missing or has the wrong type.
                        vm.leaveTypes.add(
                            LeaveBalance(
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
                    } else if (leaveTypeJson.getBoolean("leaveTypeUnlimited") == true) {
                        vm.leaveTypes.add(
                            LeaveBalance(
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
                    }
                }

                // Success notifies through updateItems, while read, write and content failures
                // use setItems; all of them use the same api key.
                vm.listener?.updateItems(mutableMapOf("api" to "getteamallocation"))
            } catch (e: DataReadException) {
                // A read, write or content failure empties the list, so types from an earlier
                // load are not shown.
                vm.leaveTypes.clear()
                vm.listener?.setItems(mutableMapOf("api" to "getteamallocation"))
            } catch (e: ResponseException) {
                // A response failure leaves the current list unchanged and calls setFlag with
                // empty text and false.
                vm.listener?.setFlag("", false)
            } catch (e: DataWriteException) {
                vm.leaveTypes.clear()
                vm.listener?.setItems(mutableMapOf("api" to "getteamallocation"))
            } catch (e: ContentException) {
                vm.leaveTypes.clear()
                vm.listener?.setItems(mutableMapOf("api" to "getteamallocation"))
            }
        }
    }
}
