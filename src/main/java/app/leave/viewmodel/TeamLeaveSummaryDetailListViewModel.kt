/*
 * Holds the team leave summary screen's state. This is the query year, month and day, the leave
 * status filter, the record list, a RecordListAdapter presenter and an empty-state toggle.
 * TeamLeaveCallback reads the query values and status, refills the list through getLeaveSummaries
 * and pushes it into the presenter. cleanJson turns an escaped attachment string into text that
 * parses as a JSON array.
 */
package app.leave.viewmodel

import android.content.Context
import adapters.RecordListAdapter
import androidx.lifecycle.ViewModel
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.ToggleState
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.callbacks.ProfileActionCallback
import java.util.ArrayList
import java.util.regex.Pattern

class TeamLeaveSummaryDetailListViewModel constructor(private val repository: ApplyLeaveRepository, val context: Context, val authSettings: AuthSessionManager, authDataHandler: AppPreferences) : ViewModel(){

    private val leaveSummaries = ArrayList<RecordModel>()
    var callback: ProfileActionCallback? = null

    /**
     * The renamed getters keep the properties' JVM accessors from clashing with the explicit
     * getYear, getMonth and getDay functions below.
     */
    @get:JvmName("yearValue") var year : Int? = null
    @get:JvmName("monthValue") var month : Int? = null
    @get:JvmName("dayValue") var day : Int? = null

    val summaryPresenter = RecordListAdapter(context)

    var leaveStatus : String? = null



    val uiState:ToggleState  = ToggleState()

    /**
     * The live list is returned, so the callback's clear and add calls change this view model's
     * state directly.
     */
    fun getLeaveSummaries ():ArrayList<RecordModel>{
        return leaveSummaries
    }

    fun getRepository(): ApplyLeaveRepository {
        return repository
    }

    /**
     * For the text "{\"a\":1}" with its outer quotes, unwrapping the quoted brace and dropping the
     * backslashes gives {"a":1}, which the bracket checks turn into [{"a":1}]. Literal
     * backslash-r-backslash-n sequences are removed first.
     */
    fun cleanJson (input : String) : String {
        var patternString = "\\\\r\\\\n"
        val pattern = Pattern.compile(patternString)
        val matcher = pattern.matcher(input)
        val result = matcher.replaceAll("")
        var output = result.replace("\"{", "{").replace("}\",","},").replace("}\"","}").replace("\"[","[").replace("]\"","]").replace("\\","")

        // The two bracket checks are independent: text starting with [ but containing no ] gets only
        // the closing bracket.
        if (!output.trimStart().startsWith("[")){
            output = "["+output
        }
        if (!output.contains("]")){
            output = output+"]"
        }
        return output

    }

    fun getYear():Int?{
        return year
    }

    fun getMonth():Int?{
        return month
    }

    fun getDay():Int?{
        return day
    }

}
