/*
 * Supplies PayslipViewModel to ViewModelProvider, building one from the stored dependencies
 * whatever modelClass is requested.
 */
package com.obladex.hcmv3.payslip.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.payslip.data.repository.PayslipRepository

class PayslipViewModelFactory(
    private val repository: PayslipRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The view model takes authSettings before context, the reverse of this factory's constructor,
     * so arguments are reordered here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PayslipViewModel(
        repository, authSettings, context, authDataHandler
    ) as T
}
