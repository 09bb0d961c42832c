/*
 * Lets ViewModelProvider build a PayslipViewModel from the context, session and repository passed
 * in.
 */
package app.payslip.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import com.obladex.hcmv3.payslip.data.repository.PayslipRepository
import androidx.lifecycle.ViewModelProvider

class PayslipViewModelFactory(private val context: Context, private val session: AuthSessionManager, private val payslips: PayslipRepository) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so a request for any other class still gets a PayslipViewModel
     * through an unchecked cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PayslipViewModel(context, session, payslips) as T
    }
}
