/*
 * Holds the leave summary screen's data: the summaries list, its adapter, a bindable empty flag,
 * and the status, year and selection fields that FetchLeaveSummaryCallback reads. The list,
 * adapter and state are built once in init, and progressView stays null until a caller sets it.
 */
package app.leave.viewmodel

import adapters.SummaryAdapter
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository
import java.util.regex.Pattern

class LeaveSummaryListViewModel(
    val repository: ApplyLeaveRepository, val context: Context, val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences

) : ViewModel() {
    val summaries: ArrayList<LeaveSummaryItem?>
    val summaryAdapter: SummaryAdapter
    var progressView: ProfileActionCallback? = null
    var selectedId: Int? = null
    var status: String? = null
    var yearId: Int? = null
    val state: LeaveSummaryState

    // Unwraps attachment JSON that arrives stringified and escaped inside another string
    fun sanitizeJson(newJSON: String): String {
        var newJSON = newJSON
        // Matches the literal text backslash-r-backslash-n, the escaped line breaks, so they
        // vanish before backslashes are stripped below.
        val newLine = Pattern.compile("\\\\r\\\\n")
        val removeNewLine = newLine.matcher(newJSON)
        newJSON = removeNewLine.replaceAll("")
        newJSON = newJSON.replace("\"{", "{")
        newJSON = newJSON.replace("}\",", "},")
        newJSON = newJSON.replace("}\"", "}")
        newJSON = newJSON.replace("\"[", "[")
        newJSON = newJSON.replace("]\"", "]")
        // Example: the quoted text "{\"DocumentId\":\"7\"}" loses the quote before { and the quote
        // after }, then its backslashes, giving {"DocumentId":"7"}. The next two steps wrap that
        // as [{"DocumentId":"7"}].
        newJSON = newJSON.replace("\\", "")
        if (!newJSON.trimStart().startsWith("[")) newJSON = "[$newJSON"
        if (!newJSON.contains("]")) newJSON = "$newJSON]"
        return newJSON
    }

    init {
        summaryAdapter = SummaryAdapter(context)
        summaries = arrayListOf()
        state = LeaveSummaryState()
    }
}
