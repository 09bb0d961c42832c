/*
 * Holds the shared state for the training program screen: the repository, context and auth session
 * used by the state handler, the view callback, the per-category counts, and three lists of
 * ProgramData.
 */
package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.repository.AttendanceRepository

class TrainingProgramViewModel(
    val repository: AttendanceRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences
) : ViewModel() {
    /**
     * This is null until a view is attached, which is why every caller uses ?. and silently skips
     * view updates.
     */
    var view: app.callbacks.ProfileActionCallback? = null

    var totalCount: Int = 0

    var completedCount: Int = 0

    var ongoingCount: Int = 0

    var scheduledCount: Int = 0

    /**
     * These are val lists, so the handler clears and refills the same instances, and any reference
     * a view keeps stays valid.
     */
    val ongoingTrainings = arrayListOf<ProgramData>()

    val completedTrainings = arrayListOf<ProgramData>()

    val scheduledTrainings = arrayListOf<ProgramData>()

}
