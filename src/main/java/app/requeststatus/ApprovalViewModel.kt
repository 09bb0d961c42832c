/*
 * Holds the approval screen's dependencies and the mutable state that ApprovalCallback reads and
 * fills. requestId picks the history to fetch and defaults to 0, historyItems backs historyStore,
 * and view may be null.
 */
package app.requeststatus

import android.content.Context
import androidx.lifecycle.ViewModel
import app.approval.adapter.ApprovalListAdapter
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import requeststatus.repository.RequestStatusRepository

class ApprovalViewModel(
    val context: Context,
    val repository: RequestStatusRepository,
    val authSettings: AuthSessionManager
) : ViewModel() {

    var requestId: Int = 0
    val historyStore: ApprovalListAdapter = ApprovalListAdapter(context)
    val historyItems: ArrayList<ApprovalHistoryStep> = ArrayList()
    var view: ProfileActionCallback? = null

}
