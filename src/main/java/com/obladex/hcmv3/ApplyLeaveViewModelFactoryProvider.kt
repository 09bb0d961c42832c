/*
 * Supplies the Kodein binding for ApplyLeaveViewModelFactory2, filling its five named constructor
 * parameters from the container: the leave repository, Context, AuthSessionManager, AppPreferences
 * and FormatSelector.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.ApplyLeaveViewModelFactory2
import app.prefs.AppPreferences
import app.util.FormatSelector

object ApplyLeaveViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): ApplyLeaveViewModelFactory2 {
        // The arguments are named, so their order here is free, but renaming a constructor
        // parameter breaks this call.
        return ApplyLeaveViewModelFactory2(
            repository = providerContext.instance<ApplyLeaveRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>(),
            dateFormatAdapter = providerContext.instance<FormatSelector>()
        )
    }
}
