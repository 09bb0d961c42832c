/*
 * When a state check succeeds, this sends the JSON object held in w5Response to the repository's
 * saveTimeInOut and then sets the provider's debugEnabled flag and notifies the slice. Data read
 * and write errors still notify. JSON and null errors only log, and response and content errors do
 * nothing.
 */
package app.attendance.slice

import com.google.gson.JsonObject
import android.util.Log
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.slices.HCMSliceProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * w5Response is read only when onStateSuccess runs, so its element may be set after construction
 * but must not be null by then.
 */
class SaveTimeInOutCallback(private val slice: AttendanceSlice, private val w5Response: Ref.ObjectRef<JsonObject>) : StateCallback{
    override fun onStateSignout() {

    }

    override fun onStateFailure() {

    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repository = slice.dashboardRepository
                var response =
                    repository.saveTimeInOut(w5Response.element!!) as DefultObjectResponse
                val deffLR = response
                // A body that is not a JSON object throws JSONException here, so the slice is not
                // notified even though the save call has already returned.
                val data: JSONObject = JSONObject(deffLR.data.toString())
                HCMSliceProvider.debugEnabled = true
                slice.notifySliceChange()

                Log.e("SLICEDBG", "saveTimeInOut")
            } catch (e: DataReadException) {
                HCMSliceProvider.debugEnabled = true
                slice.notifySliceChange()
                Log.e("SLICEDBG", "saveTimeInOutfail")

            } catch (e: ResponseException) {
                // network failures leave the slice as it is
            } catch (e: ContentException) {
            } catch (e: DataWriteException) {
                HCMSliceProvider.debugEnabled = true
                slice.notifySliceChange()
                Log.e("SLICEDBG", "saveTimeInOutfail")

            } catch (e: JSONException) {
                Log.e("SLICEDBG", "saveTimeInOutfail")
            } catch (e: NullPointerException) {
                Log.e("SLICEDBG", "saveTimeInOutfail")
            }
        }    }
}
