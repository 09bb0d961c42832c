/*
 * Holds the state of a leave-year screen: a callback listener, two list adapters built from the
 * context, summary rows, and the chosen year and month, both starting at 0. getYearList builds the
 * five year labels that are offered for selection.
 */
package app.leave.viewmodel

import adapters.MonthListAdapter
import adapters.SimpleSelectableListAdapter
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.util.DateHelper
import leave.repository.ApplyLeaveRepository

class LeaveYearViewModel(
    val repository: ApplyLeaveRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences
) : ViewModel() {
  fun getYearList():ArrayList<String> {
    val yearList = arrayListOf<String>()
    // If getCurrentYear returns Y, the loop yields Y-2 through Y+2 in ascending order; the !!
    // throws when it returns null.
    val currentYear = DateHelper.getCurrentYear()!! + 2
    val count = arrayOf(0,1,2,3,4)
    for (i in count) {
      yearList.add("${(currentYear - (4 - i))}")
    }
    return yearList
  }
  var listener: ProfileActionCallback?=null
  val teamLeaveStore=SimpleSelectableListAdapter(context)
  val leaveTypeStore=MonthListAdapter(context)
  val summaryItems=ArrayList< TeamLeaveSummaryCalenderModel>()
  var selectedYear=0
  var selectedMonth=0
}
