/*
 * Holds the reimbursement screen's dependencies and the state shared with ReimbursementCallback.
 * items backs reimbursementsStore and view may be null. filter starts null and must be assigned
 * before a successful session check, because the callback dereferences it with !!.
 */
package app.requeststatus

import android.content.Context
import androidx.lifecycle.ViewModel
import app.approval.adapter.ReimbursementAdapter
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import requeststatus.repository.RequestStatusRepository

class ReimbursementViewModel(
    val context: Context,
    val repository: RequestStatusRepository,
    val authSettings: AuthSessionManager
) : ViewModel() {

    val filterState: ReimbursementFilter = ReimbursementFilter()
    val reimbursementsStore: ReimbursementAdapter = ReimbursementAdapter(context)
    val items: ArrayList<ReimbursementEvent> = ArrayList()
    var view: ProfileActionCallback? = null
    var filter: ReimbursementItem? = null
}
