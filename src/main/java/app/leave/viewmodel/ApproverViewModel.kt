package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

/**
 * Approver screen state; resultHolder and messageCallback feed the screen, and ready starts true.
 */
class ApproverViewModel (
    val repository: ApplyLeaveRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences

    ) : ViewModel(){

    val resultHolder = SubmitButtonState()

    var messageCallback : ProfileActionCallback ?= null

    @JvmField var ready = true

}
