/*
 * Kodein provider for RequisitionDetailViewModelFactory. It resolves a ThingsToDoRepository, the
 * Context, AppPreferences, the AuthSessionManager and a FormatSelector, then builds a fresh
 * factory each time invoke runs.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.requisition.RequisitionDetailViewModelFactory
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class RequisitionDetailViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // The type annotations drive the reified lookups, and a missing binding fails resolution.
        val thingsToDoRepository: ThingsToDoRepository = binding.instance()
        val context: Context = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val formatSelector: FormatSelector = binding.instance()
        // The arguments run from the FormatSelector first to the repository last, the opposite end
        // from where the lookups start.
        return RequisitionDetailViewModelFactory(
            formatSelector,
            context,
            authSessionManager,
            appPreferences,
            thingsToDoRepository,
        )
    }

    companion object {
        @JvmField
        val INSTANCE: RequisitionDetailViewModelFactoryBinding = RequisitionDetailViewModelFactoryBinding()
    }
}
