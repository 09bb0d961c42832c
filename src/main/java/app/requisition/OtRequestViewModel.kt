/*
 * Keeps the state for a requisition screen: the context, session manager and repository it is
 * built with, an optional view callback, a toggle state, two adapters built from the context, two
 * lists, and paging counters that start at zero.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.thingstodo.repository.ThingsToDoRepository
import app.ui.adapter.ExpenseAdapter
import app.ui.adapter.SummaryAdapter

class OtRequestViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) : ViewModel() {
    var view: ProfileActionCallback? = null

    val stateHolder = ToggleState()
    val localStore = ExpenseAdapter(context)
    val remoteSource = SummaryAdapter(context)

    val rates = arrayListOf<ReportItem>()


    val items = arrayListOf<LinkedTravelTicket>()

    var pageNumber = 0
    var pageSize = 0
}
