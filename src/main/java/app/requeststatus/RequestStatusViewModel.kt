/*
 * Holds the request status screen's state: the object list, selection index, date range, label and
 * request list that RequestStatusCallback fills and reads. stepSelection moves the selection
 * within objectItems and runs a RequestStatusItemsState for the newly selected object.
 */
package app.requeststatus

import android.content.Context
import androidx.lifecycle.ViewModel
import app.approval.adapter.ModuleChipAdapter
import app.approval.adapter.LeaveRequestAdapter
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.util.FormatSelector
import java.util.Calendar
import requeststatus.repository.RequestStatusRepository

class RequestStatusViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: RequestStatusRepository,
    val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences
): ViewModel() {

    /**
     * Starts null and must be assigned before the callback runs with showProgress true, which
     * refreshes it without a null check.
     */
    var view: ProfileActionCallback? = null
    val localCache = ModuleChipAdapter(context)
    val pendingItems = arrayListOf<CodeLabel>()
    val requestDateStore = LeaveRequestAdapter(context)

    val statusLabel = DateFormState()
    val requestStatuses = arrayListOf<ReimbursementItem?>()
    val objectItems = arrayListOf<RequestObjectItem>()
    var objectType = 0
    var selectedObjectId = 0
    var fromDate = ""
    var toDate = ""
    /**
     * Index into objectItems; stepSelection keeps it between 0 and size - 1.
     */
    var currentIndex = 0
    val fromCalendar = Calendar.getInstance()
    val toCalendar = Calendar.getInstance()
    /** The calendars under the names the date rows' click listeners read. */
    @JvmField val fromDateCalendar: Calendar = fromCalendar
    @JvmField val toDateCalendar: Calendar = toCalendar

    /**
     * Any dir other than "-" or "+" does nothing, and a step past either end is ignored without
     * starting a load; for example, with three items and currentIndex 2, "+" fails 2 < 2.
     */
    fun stepSelection(dir: String) {
        val isUp = (dir == "-")  // step back to the previous item

        if (isUp) {
            if (currentIndex > 0) {
                currentIndex -= 1
                statusLabel.remarks = objectItems[currentIndex].objectName
                selectedObjectId = objectItems[currentIndex].objectId
                authSettings.execute(RequestStatusItemsState(true, this))
            }
        } else if (dir == "+") {
            if (currentIndex < objectItems.size - 1) {
                currentIndex += 1
                statusLabel.remarks = objectItems[currentIndex].objectName
                selectedObjectId = objectItems[currentIndex].objectId
                authSettings.execute(RequestStatusItemsState(true, this))
            }
        }
    }

}
