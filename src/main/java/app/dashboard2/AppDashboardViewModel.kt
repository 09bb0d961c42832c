/*
 * Holds the state that DashboardCallback reads and updates: dependencies, the app list, its
 * adapter and an optional listener.
 */
package app.dashboard2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.dashboard.DashboardAdapter
import myapps.repository.AppDashboardRepository

class AppDashboardViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: AppDashboardRepository,
    private val authDataHandler: AppPreferences

) : ViewModel() {

    val appStorage = DashboardAdapter(context)
    /**
     * The callback refills this list in place on each fetch and empties it on some errors.
     */
    val apps: ArrayList<AppItem> = ArrayList()
    var listener: ProfileActionCallback? = null
}
