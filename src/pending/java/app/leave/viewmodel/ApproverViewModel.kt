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
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences

    ) : ViewModel(){

    val resultHolder = SubmitButtonState()

    var messageCallback : ProfileActionCallback ?= null

    var ready = true

}
