/*
 * Binds ApplyLeaveViewModelFactory3 as a provider, so each request builds a new factory from five
 * type-resolved dependencies, unlike the singleton shift factories.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.ApplyLeaveViewModelFactory3
import org.kodein.di.*
import app.prefs.AppPreferences
import app.util.FormatSelector

object ServiceBindingNine {
    fun create(): DI.Module = DI.Module(name = "serviceBindingNine") {

        bind { provider {
            val applyLeaveRepository = instance<ApplyLeaveRepository>()
            val context = instance<Context>()
            val authSessionManager = instance<AuthSessionManager>()
            val appPreferences = instance<AppPreferences>()
            val formatSelector = instance<FormatSelector>()
            // Here the repository comes second, before the context, unlike the shift factories,
            // where the context precedes the repository.
            ApplyLeaveViewModelFactory3(formatSelector, applyLeaveRepository, context, authSessionManager, appPreferences)
        } }

    }
}
