/*
 * Holds the state that the countdown timers and ProgramStateCallback share. The timers write the
 * label and end flags into timerState. The callback reads filter and notifyEnabled and reports
 * back through callback. All of them load their strings through context.
 */
package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import app.list2.DetailListAdapter
import app.list2.ImageListAdapter
import app.callbacks.ProfileActionCallback
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.repository.AttendanceRepository

class ProgramDetailsViewModel(val repository: AttendanceRepository, @JvmField val context: Context, @JvmField val authSettings: AuthSessionManager, authDataHandler: AppPreferences) : ViewModel() {
    @JvmField var callback: ProfileActionCallback? = null
    @JvmField var filter: ProgramData? = null
    var message: String? = null
    var loading = false
    val timerState = TrainingProgramItemState()
    /**
     * Starts true and is sent to notify as contentAccess by ProgramStateCallback.
     */
    @JvmField var notifyEnabled = true
    val items = ArrayList<QrPayload?>()
    val localStore = DetailListAdapter(context)
    val employees = ArrayList<BatchInfo?>()
    val preferences = ImageListAdapter(context)
}
