/*
 * Holds the leave summary screen's dependencies and state. leaveTypes is rebuilt by
 * LeaveSummaryCallbacks for selectedYear, and listener receives the results.
 */
package app.leave.viewmodel

import adapters.StringListAdapter
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository
import app.util.DateHelper

class LeaveSummaryViewModel(val repository: ApplyLeaveRepository, val context: Context, val authSettings: AuthSessionManager, val authDataHandler: AppPreferences): ViewModel(){
    val leaveTypeAdapter = StringListAdapter(context)
    val leaveTypes = ArrayList<LeaveSummary>()
    var selectedYear: Int? = null
    var retryCount:Int=0
    var listener: ProfileActionCallback? = null






    fun getYearOptions(): java.util.ArrayList<String> {


        var yearData= ArrayList<String>()
        // Starts two years after the current year, and getCurrentYear() must be non-null.
        var j=DateHelper.getCurrentYear()!!+2


        for (i in 0..4) {

          // j - (4 - i) runs from j - 4 to j. For a current year Y this gives five ascending
          // entries, Y-2 through Y+2.
          yearData.add((j -(4-i)).toString())

        }






        return yearData
    }
}
