/*
 * Kodein provider that resolves a RecruitmentRepository, the Context, the AuthSessionManager and
 * AppPreferences, then builds a fresh WorkflowViewModelFactory on each invoke.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository
import app.recruitment.requisition.WorkflowViewModelFactory

class WorkflowViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // The declared type is what instance() looks up, so the annotation must stay.
        val recruitmentRepository: RecruitmentRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        // The argument order matches PlaceholderViewModelFactoryBinding: Context, repository,
        // session manager, preferences.
        return WorkflowViewModelFactory(context, recruitmentRepository, authSessionManager, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE: WorkflowViewModelFactoryBinding = WorkflowViewModelFactoryBinding()
    }
}
