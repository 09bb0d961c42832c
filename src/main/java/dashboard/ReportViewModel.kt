/*
 * ViewModel backing a report form. It holds observable form state, chosen language, date and time
 * format strings, and filter fields. It also keeps several lists, each paired with an adapter
 * built from the context. Results reaching actionListener are passed on to whatever callback is
 * set.
 */
package dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ValueCallback
import app.navigation.ActionListener
import app.dashboard.DashboardRepository
import app.prefs.AppPreferences
import app.ui.adapter2.DateFormatListAdapter
import app.ui.adapter2.StubListAdapter
import app.ui.adapter2.TimeFormatAdapter
import app.util.CustomDropDownAdapter

class ReportViewModel(
    repository: DashboardRepository,
    @JvmField val context: Context,
    authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    val formState: ObservableState = ObservableState()

    /** What the settings screen saves; "" until the user picks one. */
    @JvmField var language = ""
    @JvmField var dateFormat = ""
    @JvmField var timeFormat = ""
    /**
     * Same object as authDataHandler, exposed again as a plain Java field.
     */
    @JvmField val preferences: AppPreferences = authDataHandler
    /**
     * Reads callback when each result arrives, so a callback set later still receives results;
     * while it is null, results are dropped.
     */
    @JvmField val actionListener = ActionListener { callback?.onResult(it) }

    var  callback: ValueCallback?=null
    val persons: ArrayList<StringHolder> = ArrayList()
    val personStore = DateFormatListAdapter(context)
    var filterCode = ""
    var filterLabel = ""
    var filterValue = ""
    val names: ArrayList<String> = ArrayList()
    val reportItems: ArrayList<ReportingEntry?> = ArrayList()
    val nameStore = CustomDropDownAdapter(context, names)


    val historyItems: ArrayList<StringTriple> = ArrayList()
    val historyStore = TimeFormatAdapter(context)

    init {
        StubListAdapter(context)
    }


}
