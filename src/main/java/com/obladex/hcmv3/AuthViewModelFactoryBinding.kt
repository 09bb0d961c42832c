/*
 * Kodein provider that builds a new AuthViewModelFactory each time it runs, from a
 * ThingsToDoRepository, the Context, AppPreferences and the AuthSessionManager resolved from the
 * container.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.requisition.AuthViewModelFactory
import app.thingstodo.repository.ThingsToDoRepository

class AuthViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // The declared types select the bindings, so the order of these lookups does not matter.
        val thingsToDoRepository: ThingsToDoRepository = binding.instance()
        val context: Context = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        // The constructor's order is fixed: context, session manager, preferences, then the
        // repository, which is fetched first above.
        return AuthViewModelFactory(context, authSessionManager, appPreferences, thingsToDoRepository)
    }

    companion object {
        @JvmField
        val INSTANCE: AuthViewModelFactoryBinding = AuthViewModelFactoryBinding()
    }
}
