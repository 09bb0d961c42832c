/*
 * When a state check succeeds, this fetches today's shift, stores its shiftCode on the slice and
 * then calls slice.postTimeLog. Data read and write errors still call postTimeLog with whatever
 * shiftCode the slice already held. Response, content and JSON errors only log and post nothing.
 * Signout and failure only log.
 */
package app.attendance.slice

import android.util.Log
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class ShiftCallback(private val slice: AttendanceSlice) : StateCallback{
    override fun onStateSignout() {
        Log.e("SLICEDBG", "fetchShiftonStateSignout")
    }

    override fun onStateFailure() {
        Log.e("SLICEDBG", "fetchShiftonStateFailure")
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repository = slice.dashboardRepository
                // A null date makes !! throw NullPointerException, which is not among the caught
                // types.
                val curdate = DateHelper.getTodayMonthDayYear()!!

                val shiftReponse = repository.getShift(curdate) as DefultObjectResponse

                val objectResponse = shiftReponse.data.toString()

                val jsonObj = JSONObject(objectResponse)

                // Needs a nested "shift" object with an integer shiftCode; if either is missing,
                // JSONException is thrown and postTimeLog is skipped.
                slice.shiftCode = jsonObj.getJSONObject("shift").getInt("shiftCode")
                Log.e("SLICEDBG", slice.shiftCode.toString())
                // postTimeLog runs only after shiftCode is set, so it sees today's value.
                slice.postTimeLog()

            } catch (e: DataReadException) {
                Log.e("SLICEDBG", "fetchShiftApiException")

                slice.postTimeLog()
            } catch (e: ResponseException) {
                Log.e("SLICEDBG", "fetchShiftNoInternetException")
            } catch (e: ContentException) {
                Log.e("SLICEDBG", "fetchShiftHTTPRequestException")
            } catch (e: JSONException) {
                Log.e("SLICEDBG", "fetchShiftJsonException")
            } catch (e: DataWriteException) {
                Log.e("SLICEDBG", "fetchShiftApiNocontentException")

                slice.postTimeLog()
            }
        }
    }
}
