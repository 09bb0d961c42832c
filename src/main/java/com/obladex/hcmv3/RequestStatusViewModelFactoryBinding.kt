/*
 * Kodein provider for RequestStatusViewModelFactory. It resolves a RequestStatusRepository, the
 * Context, the AuthSessionManager, AppPreferences and a FormatSelector by declared type, then
 * builds a new factory on each invoke.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import requeststatus.repository.RequestStatusRepository
import app.requeststatus.RequestStatusViewModelFactory
import app.util.FormatSelector

class RequestStatusViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // Each local's annotation chooses the binding, so reordering these lines is harmless.
        val requestStatusRepository: RequestStatusRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        val formatSelector: FormatSelector = binding.instance()
        // The positional order is formatter, Context, repository, session manager, preferences,
        // which differs from the lookup order above.
        return RequestStatusViewModelFactory(
            formatSelector,
            context,
            requestStatusRepository,
            authSessionManager,
            appPreferences,
        )
    }

    companion object {
        @JvmField
        val INSTANCE: RequestStatusViewModelFactoryBinding = RequestStatusViewModelFactoryBinding()
    }
}
