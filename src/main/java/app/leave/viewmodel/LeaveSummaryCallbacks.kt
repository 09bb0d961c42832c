/*
 * Reacts to state results for the leave summary screen. A failure shows a message through the
 * listener. A success first asks the listener to refresh, then loads the allocation list for
 * selectedYear on the main dispatcher. It rebuilds viewModel.leaveTypes from the JSON rows and
 * reports back with a map tagged "api" to "getallocation". Read and content errors empty the list
 * and report with setItems instead of updateItems. Every listener call is skipped when
 * viewModel.listener is null.
 */
package app.leave.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class LeaveSummaryCallbacks(private val viewModel: LeaveSummaryViewModel): StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        TODO("not implemented")
    }

    override fun onStateFailure() {

            // Passes the failure_msg string and true to setFlag; this is the only path here that
            // shows a text message.
            viewModel.listener?.setFlag(viewModel.context.getString(R.string.failure_msg), true)
    }

    override fun onStateSuccess() {


            // Runs before the coroutine is launched, so the listener is refreshed before any
            // allocation data arrives.
            viewModel.listener?.refresh()

            // Starts in a new CoroutineScope on Dispatchers.Main, so the listener calls inside run
            // on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                try {

                // selectedYear must be set before success is signalled; a null throws a
                // NullPointerException that none of the catches below handle.
                val source=viewModel.repository.getLeaveAllocationTypes(viewModel.selectedYear!!)
                val body=source.data.toString()
                // The data must parse as a JSON array whose rows hold every key read below; a
                // JSONException is not among the caught types.
                val json=JSONArray(body)
                val map= mutableMapOf<String,String>()
                // Cleared before the loop, so a repeated success replaces the list rather than
                // appending to it.
                viewModel.leaveTypes.clear()
                for (i in 0 until json.length()) {
                    val statusString=json.getJSONObject(i).getString("systemLeaveTypeCode").lowercase()

                    // A row is kept when allocated is above zero or leaveTypeUnlimited is true.
                    // The allocation is read as a double, so a fractional allocation such as 0.5
                    // is kept.
                    if (json.getJSONObject(i).getDouble("allocated")>0 ){
                        val day= json.getJSONObject(i).getDouble("used").toDouble()
                        val hour = json.getJSONObject(i).getDouble("pending").toDouble()
                        // Arguments are positional and follow this order: unlimited flag, system
                        // code, name, short name, pending, used, allocated, leaveTypeCode. For
                        // example, allocated 0 with leaveTypeUnlimited false drops the row, while
                        // allocated 0 with unlimited true keeps it through the else branch.
                        viewModel.leaveTypes.add(
                            LeaveSummary(
                                json.getJSONObject(i).getBoolean("leaveTypeUnlimited"),
                                json.getJSONObject(i).getString("systemLeaveTypeCode"),
                                json.getJSONObject(i).getString("leaveTypeName"),
                                json.getJSONObject(i).getString("shortLeaveTypeName"),
                                json.getJSONObject(i).getDouble("pending"),
                                json.getJSONObject(i).getDouble("used"),
                                json.getJSONObject(i).getDouble("allocated"),
                                json.getJSONObject(i).getInt("leaveTypeCode")
                            )
                        )
                    }
                    else {


                        if (json.getJSONObject(i).getBoolean("leaveTypeUnlimited")){
                            val day= json.getJSONObject(i).getDouble("used").toDouble()
                            val hour = json.getJSONObject(i).getDouble("pending").toDouble()

                            viewModel.leaveTypes.add(
                                LeaveSummary(
                                    json.getJSONObject(i).getBoolean("leaveTypeUnlimited"),
                                    json.getJSONObject(i).getString("systemLeaveTypeCode"),
                                    json.getJSONObject(i).getString("leaveTypeName"),
                                    json.getJSONObject(i).getString("shortLeaveTypeName"),
                                    json.getJSONObject(i).getDouble("pending"),
                                    json.getJSONObject(i).getDouble("used"),
                                    json.getJSONObject(i).getDouble("allocated"),
                                    json.getJSONObject(i).getInt("leaveTypeCode")
                                )
                            )
                        }
                    }
                }
                map.put("api", "getallocation")
                // On success, the tag map goes to updateItems, and the listener reads the filled
                // leaveTypes.
                viewModel.listener?.updateItems(map)
                } catch (e: DataReadException) {
                    // DataReadException and ContentException are handled the same way: an emptied
                    // list and setItems with the same tag.
                    viewModel.leaveTypes.clear()
                    var map=mutableMapOf<String,String>()
                    map.put("api","getallocation")
                    viewModel.listener?.setItems(map)
                } catch (e: ResponseException) {
                    // Signals with an empty message and false, and this branch leaves leaveTypes
                    // as it stands.
                    viewModel.listener?.setFlag("",false)
                } catch (e: DataWriteException) {
                    // nothing to update for this failure
                } catch (e: ContentException) {
                    viewModel.leaveTypes.clear()
                    var map=mutableMapOf<String,String>()
                    map.put("api","getallocation")
                    viewModel.listener?.setItems(map)
                }
            }

    }

}
