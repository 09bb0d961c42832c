/*
 * Kodein provider that resolves a TimeRepository, the Context, the AuthSessionManager,
 * AppPreferences and CommonDataHandler, then builds a new TimeLogManager from them on each invoke.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import com.obladex.hcmv3.common.data.CommonDataHandler
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import time.repository.TimeRepository
import timelog.TimeLogManager

class TimeLogManagerBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // Each local's type selects the binding, and resolution fails for any type the container
        // does not bind.
        val timeRepository: TimeRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        val commonDataHandler: CommonDataHandler = binding.instance()
        // The repository comes first and the handler sits between the Context and the session
        // manager, unlike the lookup order.
        return TimeLogManager(timeRepository, context, commonDataHandler, authSessionManager, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE: TimeLogManagerBinding = TimeLogManagerBinding()
    }
}
