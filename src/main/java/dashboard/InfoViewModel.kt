/*
 * Holds the state that the info screen shares with InfoCallback: the repository, session manager,
 * view callback, loading observable, and an event list that the callback refills and copies into
 * timelineRepo.
 */
package dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import app.callbacks.ProfileActionCallback
import app.dashboard.DashboardRepository
import app.auth2.AuthSessionManager
import app.ui.adapter2.EventAdapter
import app.ui.adapters.StringListAdapter
import app.util.DateHelper
import com.obladex.hcmv3.ui.model.EventItem

class InfoViewModel(val repository: DashboardRepository, val context: Context, val authSettings: AuthSessionManager) : ViewModel(){
    var viewCallback: ProfileActionCallback? = null
    val storage: StringListAdapter = StringListAdapter(context)

    var pageIndex: Int = 0
    val loadingState: LoadingObservable = LoadingObservable()

    val events = ArrayList<EventItem>()
    val timelineRepo: EventAdapter = EventAdapter(context)

    /**
     * For current year Y this yields "Y-2", "Y-1" and "Y", oldest first; the !! throws if
     * DateHelper returns null.
     */
    fun getRecentDays(): java.util.ArrayList<String> {
        val days: java.util.ArrayList<String> = java.util.ArrayList()
        val year: Int = DateHelper.getCurrentYear()!!
        for(x in 0 until 3) {
            days.add("" + (year - (2 - x)))
        }
        return days
    }

}
