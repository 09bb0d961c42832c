/*
 * Kodein provider that resolves a ThingsToDoRepository, the Context, the AuthSessionManager and a
 * FormatSelector, then passes them to a new ShortLeaveViewModelFactory on each invoke.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.requisition.ShortLeaveViewModelFactory
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class ShortLeaveViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // No AppPreferences is resolved here, unlike the sibling requisition bindings.
        val thingsToDoRepository: ThingsToDoRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val formatSelector: FormatSelector = binding.instance()
        // The FormatSelector comes first and the repository last.
        return ShortLeaveViewModelFactory(formatSelector, context, authSessionManager, thingsToDoRepository)
    }

    companion object {
        @JvmField
        val INSTANCE: ShortLeaveViewModelFactoryBinding = ShortLeaveViewModelFactoryBinding()
    }
}
