/*
 * Kodein provider that resolves a RecruitmentRepository, the Context, the AuthSessionManager and
 * AppPreferences, then builds a fresh PlaceholderViewModelFactory from them on each invoke.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository
import app.recruitment.requisition.PlaceholderViewModelFactory

class PlaceholderViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // Each lookup fails at resolution time if the container lacks a binding for that declared
        // type.
        val recruitmentRepository: RecruitmentRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        // Arguments follow the factory's parameter order, with the Context first.
        return PlaceholderViewModelFactory(context, recruitmentRepository, authSessionManager, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE: PlaceholderViewModelFactoryBinding = PlaceholderViewModelFactoryBinding()
    }
}
