/*
 * Registers one AppDashboardViewModelFactory, created on first request from the context, session
 * manager, dashboard repository and preferences, then reused.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import myapps.repository.AppDashboardRepository
import app.dashboard2.AppDashboardViewModelFactory
import org.kodein.di.*
import app.prefs.AppPreferences

object TrackingServiceBinding {
    fun create(): DI.Module = DI.Module(name = "trackingServiceBinding") {
        bind { singleton {
            val repository = instance<AppDashboardRepository>()
            val context = instance<Context>()
            val authSessionManager = instance<AuthSessionManager>()
            val appPreferences = instance<AppPreferences>()
            // Unlike the shift and leave factories, no formatter is resolved, and the context
            // comes first.
            AppDashboardViewModelFactory(context, authSessionManager, repository, appPreferences)
        } }

    }
}
