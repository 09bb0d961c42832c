package app.payslip.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is ignored; the unchecked cast means a request for another type fails where the
 * result is used.
 */
class PayslipViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PayslipViewModel() as T
    }
}
