/*
 * ViewModel holding profile screen state: the injected repository, context and auth objects, a
 * lazily created LiveData, the current profile and its reporting persons.
 */
package dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.dashboard.DashboardRepository
import app.prefs.AppPreferences
import com.obladex.hcmv3.ui.model.Profile
import com.obladex.hcmv3.ui.model.ReportingPerson

class ProfileViewModel(
    val repository: DashboardRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {
    /**
     * The LiveData is created on the first read.
     */
    val profileState by lazy(ViewModelInitializer.instance)
    lateinit var profile: Profile
    /**
     * Reading this before profile is assigned throws UninitializedPropertyAccessException, because
     * profile is lateinit.
     */
    val getProfile: Profile
        get() = profile

    var profileId: String? = null

    var reporter : ProfileActionCallback? =null

    val reportingPersons: ArrayList<ReportingPerson> = ArrayList()
}
