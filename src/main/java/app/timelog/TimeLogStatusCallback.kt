/*
 * Checks today's time entries for the signed-in employee and decides the attendance step. When the
 * entry matching type IN or OUT already exists, it calls submitAttendance directly; otherwise it
 * asks navigationListener to get an address first. Unlike the shift and capture-type callbacks, it
 * starts no further token refresh, and errors end the flow here.
 */
package app.timelog

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class TimeLogStatusCallback(val viewModel: FaceCheckInViewModel, val type: String) : StateCallback {
    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {

                val loggedInEmail = viewModel.authDataHandler.getEmployeeCode()

                val rdYMD = DateHelper.getTodayDayMonthYear()!!
                // Today's date is converted with DateHelper before the request, and both !!
                // require the helpers to return a value.
                val rdMDY = DateHelper.dayMonthYearToMonthDayYear(rdYMD)!!


                val response = viewModel.repository.fetchTimeEntries(loggedInEmail, rdMDY)

                val json = JSONObject((response as DefultObjectResponse).data.toString())

                // checkInExists holds whether a check-in exists and isPreviewRunning whether
                // a check-out exists (isCaptureRequested stays the geofence flag).
                val checkInExists = json.getBoolean("isCheckInExists")
                viewModel.isPreviewRunning = json.getBoolean("isCheckOutExists")

                // For example, type "OUT" with isCheckOutExists false skips both IN branches and
                // the third branch, then sends "getAddressOUT". Any type other than IN or OUT
                // matches no branch and does nothing.
                if (type == "IN" && checkInExists) {
                    viewModel.submitAttendance(type)
                } else if (type == "IN" && !checkInExists) {
                    viewModel.navigationListener?.onResult("getAddressIN")
                } else if (type == "OUT" && viewModel.isPreviewRunning) {
                    viewModel.submitAttendance(type)
                } else if (type == "OUT" && !viewModel.isPreviewRunning) {
                    viewModel.navigationListener?.onResult("getAddressOUT")
                }

            } catch (e: DataReadException) {

                // A read error marks the state dismissed and reports getTimeLogStatus through
                // setItems rather than updateItems. actionCallback must be non-null here.
                viewModel.stateFlags.setDismissed(true)

                val data = linkedMapOf<String, String>()
                data["api"] = "getTimeLogStatus"

                viewModel.actionCallback!!.setItems(data)

            } catch (e: ResponseException) {

                viewModel.actionCallback?.setFlag("",false)

            } catch (e: ContentException) {

                viewModel.actionCallback?.setFlag("",false)


            } catch (e: DataWriteException) {

                viewModel.actionCallback?.setFlag("",false)

            }
        }
    }

    override fun onStateFailure() {
        viewModel.actionCallback?.let {
            it.setFlag(viewModel.context.getString(R.string.logging), true)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
