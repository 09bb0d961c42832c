/*
 * Holds the shared state for the shift-change screen: injected services, the nullable view
 * callback, the current and selected shift codes, the permitted-shift lists and their dropdown
 * adapter. Collaborators such as CurrentShiftLoader and ShiftFormValidator read and write these
 * fields directly. fetchPermittedShiftList first refreshes the access token. On success it loads
 * the permitted shifts on the main thread into two parallel lists and preselects the first entry.
 * It then starts a second refresh with ShiftEligibilityCallback and finally pushes the names into
 * the adapter.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.DataWriteException
import app.util.FormatSelector
import app.util.ResponseException
import attendance.timesheet.requests.TimeSheetRepository
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

class ShiftChangeViewModel(

    @JvmField val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: TimeSheetRepository,
    @JvmField val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences

) : ViewModel()
{
    /** Raised when the workflow screen returns "333" (back without submitting). */
    @JvmField val resultFlag = MutableLiveData<Boolean>()
    /**
     * All UI reporting in these classes goes through view?, so while this is null, error flags and
     * updates are dropped without notice.
     */
    var view: ProfileActionCallback? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var handler: ValueCallback
    /**
     * This is the code of the selected new shift. A successful list load resets it to the first
     * entry's code.
     */
    @JvmField var shiftCode = 0
    @JvmField var formData: JSONObject? = null
    /**
     * Written by CurrentShiftLoader from the currentShiftCode field of the current-shift response.
     */
    @JvmField var currentShiftCode = 0
    @JvmField val state = OvertimeListViewModel()
    @JvmField val calendar: Calendar = Calendar.getInstance()
    /**
     * Passed to both repository calls, so it must be set before either load runs.
     */
    var userId:String = ""
    /**
     * Kept index-aligned with shiftNames: entry i here holds the same name as shiftNames[i], plus
     * its code in index.
     */
    @JvmField val shifts: ArrayList<SelectionResult> = arrayListOf()
    val shiftNames: ArrayList<String> = arrayListOf()
    /**
     * Built during construction from the constructor's context and the shiftNames list, and later
     * refreshed through updateItems.
     */
    val shiftAdapter = CustomDropDownAdapter(context, shiftNames)

    @JvmField var loaded = true
    @JvmField var selectedShiftName:String = ""

    //------------------Functions--------------------
    fun fetchPermittedShiftList()
    {

        // The permitted-shift request is made only in onStateSuccess, after the token refresh
        // succeeds.
        authSettings.refreshAccessToken(object : StateCallback {

            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                view?.let {
                    it.setFlag(context.getString(R.string.errorTextParseDate), true)
                }
            }

            override fun onStateSuccess() {

                CoroutineScope(Dispatchers.Main).launch {

                    try {
                        val response = repository.getPermittedShiftList(userId)
                        val resArr: String = (response as DefultArrayResponse).data.toString()
                        val json = JSONArray(resArr)
                        // Both lists are cleared before they are refilled, so repeated calls
                        // replace the entries rather than appending to them.
                        shifts.clear()
                        shiftNames.clear()
                        val jsonLength = json.length()
                        // For the data
                        // [{"shiftCode":4,"shiftName":"Night"},{"shiftCode":2,"shiftName":"Day"}],
                        // shifts becomes [(4,Night),(2,Day)] and shiftNames becomes [Night,Day].
                        // Below, shiftCode becomes 4 and newShiftName becomes Night.
                        for (i in 0 until jsonLength) {
                            val userInfo = json.getJSONObject(i)
                            // This local value shadows the property, which is why the property is
                            // written through this@ShiftChangeViewModel below.
                            val shiftCode = userInfo.getInt("shiftCode")
                            val shiftName = userInfo.getString("shiftName")

                            val shift = SelectionResult()
                            shift.index = shiftCode
                            shift.value = shiftName

                            shifts.add(shift)
                            shiftNames.add(shiftName)
                        }

                        // With an empty list there is no preselection and no eligibility check,
                        // but the adapter is still given the empty list and the position is reset
                        // to 0.
                        if (shifts.size > 0) {
                            this@ShiftChangeViewModel.shiftCode = shifts[0].index
                            state.newShiftName = shifts[0].value
                            state.notifyPropertyChanged(135)
                            loaded = true
                            // The eligibility check runs only after the first shift has been
                            // preselected, so it sees the updated shiftCode.
                            authSettings.refreshAccessToken(ShiftEligibilityCallback(false, this@ShiftChangeViewModel))
                        }

                        shiftAdapter.updateItems(context, shiftNames)
                        state.shiftPosition = 0
                        state.notifyPropertyChanged(312)

                    } catch (e: DataReadException) {

                        // Read and write failures clear both lists and the adapter. Response and
                        // content failures below leave the previously loaded shifts in place.
                        shifts.clear()
                        shiftNames.clear()
                        shiftAdapter.updateItems(context, shiftNames)

                        view?.run {
                            setFlag("", false)
                        }

                    } catch (e: ResponseException) {
                        view?.run {
                            setFlag("", false)
                        }

                    } catch (e: ContentException) {
                        view?.run {
                            setFlag("", false)
                        }

                    } catch (e: DataWriteException) {

                        shifts.clear()
                        shiftNames.clear()
                        shiftAdapter.updateItems(context, shiftNames)

                        view?.run {
                            setFlag("", false)
                        }
                    }
                }
            }
        })
    }
}
