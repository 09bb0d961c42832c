/*
 * When a state check succeeds, this loads the current year's leave allocation types from the
 * slice's dashboard repository and rebuilds slice.leaveBalances from the JSON array it returns. An
 * element becomes a LocationRecord only if its allocated value is above zero or it is marked
 * unlimited. After a successful rebuild the provider's debugEnabled flag is set and the slice is
 * told to redraw. Data read, data write and JSON errors clear the list and still notify, so the
 * slice shows an empty set. Signout and failure do nothing.
 */
package app.attendance.slice

import android.util.Log
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.slices.HCMSliceProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class LeaveTypesCallback(private val slice: AttendanceSlice) : StateCallback{
    override fun onStateSignout() {

    }

    override fun onStateFailure() {

    }

    override fun onStateSuccess() {
        // A new scope is made on each call and its Job is not kept, so nothing here can cancel the
        // work; all changes to slice.leaveBalances happen on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val dashboardRepository = slice.dashboardRepository
                // A result of any other type raises ClassCastException, which none of the catch
                // clauses below handle.
                val deffLR = dashboardRepository.getLeaveAllocationTypes(
                        DateHelper.getCurrentYear()
                ) as DefultArrayResponse
                // The data is turned back into text and parsed again; text that is not a JSON
                // array throws JSONException, which clears the list.
                val data = JSONArray(deffLR.data.toString())
                // Clearing first makes each successful call replace the list instead of adding to
                // what an earlier call left.
                slice.leaveBalances.clear()
                for (i in 0..<data.length()) {
                    val objectItem = data.getJSONObject(i)
                    val displayLabel = objectItem.getString("systemLeaveTypeCode").lowercase(Locale.getDefault())
                    val credits = objectItem.getDouble("allocated")

                    // allocated is read as a double, so 0.5 counts as positive. Example: allocated
                    // 0 and unlimited false is dropped.
                    if (credits > 0) {
                        val used = objectItem.getDouble("used")
                        val pending = objectItem.getDouble("pending")
                        val charging = objectItem.getBoolean("leaveTypeUnlimited")
                        val valueCode = objectItem.getString("systemLeaveTypeCode")
                        val labelName = objectItem.getString("leaveTypeName")
                        val shortendName = objectItem.getString("shortLeaveTypeName")
                        val pendingDays = objectItem.getDouble("pending")
                        val usedDays = objectItem.getDouble("used")
                        val remainingDays = objectItem.getDouble("allocated")
                        // A missing or non-integer leaveTypeCode throws JSONException, which
                        // aborts the whole loop, not just this element.
                        val oldCode = objectItem.getInt("leaveTypeCode")
                        // Arguments go in order: unlimited flag, system code, name, short name,
                        // pending, used, then allocated in the last slot. Example: allocated 5,
                        // used 2 and pending 1 gives a record holding 1, 2 and 5.
                        val typeInfo = LocationRecord(
                            charging,
                            valueCode,
                            labelName,
                            shortendName,
                            pendingDays,
                            usedDays,
                            remainingDays
                        )
                        slice.leaveBalances.add(typeInfo)
                    } else if (objectItem.getBoolean("leaveTypeUnlimited")) {
                        val used = objectItem.getDouble("used")
                        val pending = objectItem.getDouble("pending")
                        val charging = objectItem.getBoolean("leaveTypeUnlimited")
                        val valueCode = objectItem.getString("systemLeaveTypeCode")
                        val labelName = objectItem.getString("leaveTypeName")
                        val shortendName = objectItem.getString("shortLeaveTypeName")
                        val pendingDays = objectItem.getDouble("pending")
                        val usedDays = objectItem.getDouble("used")
                        val remainingDays = objectItem.getDouble("allocated")
                        val oldCode = objectItem.getInt("leaveTypeCode")
                        val typeInfo = LocationRecord(
                            charging,
                            valueCode,
                            labelName,
                            shortendName,
                            pendingDays,
                            usedDays,
                            remainingDays
                        )
                        slice.leaveBalances.add(typeInfo)
                    }
                }

                Log.e("SLICEDBG", "fetchLeaveTypes")
                HCMSliceProvider.debugEnabled = true

                slice.notifySliceChange()
            } catch (e: DataReadException) {
                // Clearing again drops any records added before the failure, so a partial list is
                // never shown.
                slice.leaveBalances.clear()
                HCMSliceProvider.debugEnabled = true
                slice.notifySliceChange()
            } catch (e: ResponseException) {
                // network failures leave the slice as it is
            } catch (e: ContentException) {
            } catch (e: DataWriteException) {
                slice.leaveBalances.clear()
                HCMSliceProvider.debugEnabled = true
                slice.notifySliceChange()
            } catch (e: JSONException) {
                slice.leaveBalances.clear()
                HCMSliceProvider.debugEnabled = true
                slice.notifySliceChange()
            }
        }    }
}
