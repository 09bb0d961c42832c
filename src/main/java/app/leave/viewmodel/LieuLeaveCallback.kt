/*
 * Loads the lieu leave days for the form's year once the StateCallback reports success. It
 * rebuilds two parallel lists on the view model from the JSON array and writes taken-versus-total
 * figures into the form state. It then passes the second list to timeSlotStore. Failures either
 * show a server error or clear the flag, and sign-out logs the user out.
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

class LieuLeaveCallback(
    private val viewModel: LeaveRequestViewModel
) : StateCallback {

    override fun onStateFailure() {
        viewModel.callback?.setFlag(
            viewModel.context.getString(R.string.server_error),
            true
        )
    }

    override fun onStateSuccess() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                val res = viewModel.repository.getLieuLeaveDays(viewModel.formState.year.toInt())
                val resJson = (res as DefultArrayResponse).data
                val resArray = JSONArray(resJson.toString())

                var totalLieuLeave = 0.0
                var totalLieuLeaveTaken = 0.0

                val days = viewModel.leaveDays
                val formState = viewModel.formState

                days.clear()
                viewModel.leaveDaysAlt.clear()
                for (i in 0 until resArray.length()) {
                    val dayJson = resArray.getJSONObject(i)
                    // A value above half a day counts as full. For example, 1.0 gives true and 0.5
                    // gives false.
                    val full = (dayJson.getDouble("value") > 0.5)
                    val day = LeaveTimeEntry(
                        dayJson.getString("key"),
                        dayJson.getDouble("value"),
                        full
                    )
                    // leaveDaysAlt gets its own entry objects, not the ones added to days, so
                    // changes to one list's entries do not show in the other.
                    viewModel.leaveDaysAlt.add(
                        LeaveTimeEntry(
                            dayJson.getString("key"),
                            dayJson.getDouble("value"),
                            full
                        )
                    )
                    days.add(day)
                }

                // An empty response skips this block, so approver and submitDate keep their
                // previous values.
                if (days.size > 0) {
                    for (i in 0 until days.size) {
                        totalLieuLeave +=  days[i]!!.hours
                        if(days[i]!!.edited)
                            // Only edited entries count as taken: a selected one adds 1.0,
                            // otherwise 0.5. For example, two edited entries, one selected, with
                            // hours 1.0 and 2.0 give "1.5/3.0".
                            totalLieuLeaveTaken +=  if(days[i]!!.selected) 1.0 else 0.5
                    }

                    // Raw numbers are data-binding property ids
                    formState.approver = totalLieuLeaveTaken.toString() + "/" + totalLieuLeave.toString()
                    formState.notifyPropertyChanged(218)
                    formState.submitDate = totalLieuLeaveTaken.toString()
                    formState.notifyPropertyChanged(219)
                }
                viewModel.timeSlotStore.setItems(
                    viewModel.context,
                    viewModel.leaveDaysAlt
                )
            }catch(e: DataReadException){
                // If the repository call itself fails, the lists have not been cleared yet, so the
                // store gets whatever leaveDaysAlt held before.
                viewModel.timeSlotStore.setItems(
                    viewModel.context,
                    viewModel.leaveDaysAlt
                )
                viewModel.callback?.setFlag("", false)
            }catch(e: ResponseException){
                viewModel.callback?.setFlag("",false)
            }catch (e: ContentException){
                viewModel.callback?.setFlag("",false)
            }catch (e: DataWriteException){
                viewModel.timeSlotStore.setItems(
                    viewModel.context,
                    viewModel.leaveDaysAlt
                )
                viewModel. callback?.setFlag("",false)
            }
        }
    }
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
