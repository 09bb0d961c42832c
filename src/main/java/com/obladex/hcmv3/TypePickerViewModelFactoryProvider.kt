/*
 * Creates TypePickerViewModelFactory from ApplyLeaveRepository, Context, AuthSessionManager and
 * AppPreferences taken from the container. It draws on the same repository binding as the other
 * leave providers.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.TypePickerViewModelFactory
import app.prefs.AppPreferences

object TypePickerViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): TypePickerViewModelFactory {
        // invoke keeps no reference, so each call yields a new factory.
        return TypePickerViewModelFactory(
            repository = providerContext.instance<ApplyLeaveRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>()
        )
    }
}
