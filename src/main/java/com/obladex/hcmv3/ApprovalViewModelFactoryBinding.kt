/*
 * Kodein provider that pulls a RequestStatusRepository, the Context and the AuthSessionManager
 * from the container and builds a new ApprovalViewModelFactory from them on each invoke.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import requeststatus.repository.RequestStatusRepository
import app.requeststatus.ApprovalViewModelFactory

class ApprovalViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // instance() is reified, so the declared local type picks which binding gets resolved;
        // drop the annotation and the lookup no longer compiles.
        val requestStatusRepository: RequestStatusRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        return ApprovalViewModelFactory(context, requestStatusRepository, authSessionManager)
    }

    companion object {
        /**
         * The class holds no state, so this one shared object can serve every resolution.
         */
        @JvmField
        val INSTANCE: ApprovalViewModelFactoryBinding = ApprovalViewModelFactoryBinding()
    }
}
