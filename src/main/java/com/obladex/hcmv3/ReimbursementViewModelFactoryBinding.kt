/*
 * Kodein provider that resolves a RequestStatusRepository, the Context and the AuthSessionManager,
 * then hands them to a new ReimbursementViewModelFactory on each invoke.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import requeststatus.repository.RequestStatusRepository
import app.requeststatus.ReimbursementViewModelFactory

class ReimbursementViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // The explicit type is what the reified instance() resolves.
        val requestStatusRepository: RequestStatusRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        // The Context goes first, then the repository and the session manager.
        return ReimbursementViewModelFactory(context, requestStatusRepository, authSessionManager)
    }

    companion object {
        @JvmField
        val INSTANCE: ReimbursementViewModelFactoryBinding = ReimbursementViewModelFactoryBinding()
    }
}
