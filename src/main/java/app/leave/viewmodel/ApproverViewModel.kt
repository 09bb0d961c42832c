/*
 * Holds the repository, context and auth helpers for the leave dashboard, and shows the dialog
 * that starts a leave application.
 */
package app.leave.viewmodel

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import com.obladex.hcmv3.R
import com.obladex.hcmv3.leave.ui.activity.LeaveDashboardActivity
import leave.repository.ApplyLeaveRepository

class ApproverViewModel (
    val repository: ApplyLeaveRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences

    ) : ViewModel(){

    val resultHolder = SubmitButtonState()

    var messageCallback : ProfileActionCallback ?= null

    @JvmField var ready = true

    /** The apply card's choice: a full day or a half day, each opening the leave form. */
    fun showApplyLeaveDialog(context: LeaveDashboardActivity) {
        // The dialog uses the activity as its context. Each button's listener also gets the dialog
        // and this view model, so it can dismiss the dialog and reach shared state.
        val d = Dialog(context)
        d.setContentView(R.layout.dialog_apply_leave)
        d.findViewById<View>(R.id.btnDay).setOnClickListener(ApplyLeaveDayClickListener(context, d, this))
        d.findViewById<View>(R.id.btnHalfDay).setOnClickListener(ApplyLeaveHalfDayClickListener(context, d, this))
        d.show()
    }

}
