/*
 * Builds an ActivityFeedViewModel from the repository, context, common data handler, auth session
 * manager and app preferences it holds, for use with ViewModelProvider.
 */
package activityfeed.model

import com.obladex.hcmv3.activityfeed.data.repositories.ActivityFeedRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import com.obladex.hcmv3.common.data.CommonDataHandler

class ActivityFeedViewModelFactory(
    private val repository: ActivityFeedRepository,
    private val context: Context,
    private val commonDataHandler: CommonDataHandler,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, an ActivityFeedViewModel is returned through an
        // unchecked cast, so callers must ask for that class.
        return ActivityFeedViewModel(repository, context, commonDataHandler, authSettings, authDataHandler) as T
    }
}
