/*
 * ViewModel of click handlers that receive the tapped View and use its context to launch screens.
 */
package com.obladex.hcmv3.claim.ui.model

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestSummaryActivity

class ClaimDashboardViewModel : ViewModel() {
    fun openReimbursement(view: View) {
        // Explicit intent to the reimbursement summary screen, built from the tapped View's
        // context since the ViewModel holds none.
        val intent = Intent(view.context, ReimbursementRequestSummaryActivity::class.java)
        view.context.startActivity(intent)
    }

    fun openApplyLeave(view: View) {

    }

    fun openLeaveHistory(view: View) {
    }
}
