package app.team.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import com.obladex.hcmv3.team.ui.model.IndividualInfo
import com.obladex.hcmv3.team.ui.model.ReportingPerson
import com.obladex.hcmv3.team.data.repositories.TeamRepository

class TeamProfileViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: TeamRepository,
    authDataHandler: AppPreferences
) : ViewModel()  {

    /**
     * Assigned only after a profile response parses; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentProfile: IndividualInfo
    var listener: ProfileActionCallback? = null
    var currentId: String? = null
    var currentProfileImageUrl: String? = null
    val reportingPersons: ArrayList<ReportingPerson> = ArrayList()
    /**
     * Chooses the lookup in TeamProfileCallback: true passes profileId unchanged, false converts
     * it with toInt first.
     */
    var useStringId: Boolean = true
    val profileLiveData by lazy { MutableLiveData<Unit>() }
}
