/*
 * Supplies LeaveYearViewModelFactory for a Kodein binding. It builds the factory on
 * ApplyLeaveRepository, which the other leave providers here also use, plus Context,
 * AuthSessionManager and AppPreferences.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.LeaveYearViewModelFactory
import app.prefs.AppPreferences

object LeaveYearViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    /**
     * Unlike ApplyLeaveViewModelFactoryProvider, invoke needs no FormatSelector binding.
     */
    override fun invoke(providerContext: NoArgBindingDI<Any>): LeaveYearViewModelFactory {
        return LeaveYearViewModelFactory(
            repository = providerContext.instance<ApplyLeaveRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>()
        )
    }
}
