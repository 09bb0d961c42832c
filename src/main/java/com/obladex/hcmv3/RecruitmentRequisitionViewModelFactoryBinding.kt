/*
 * Kodein provider for RecruitmentRequisitionViewModelFactory. It resolves five dependencies by
 * declared type: a ThingsToDoRepository, the Context, AppPreferences, the AuthSessionManager and a
 * FormatSelector. It then builds a new factory each time invoke runs.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.requisition.RecruitmentRequisitionViewModelFactory
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class RecruitmentRequisitionViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // Lookup order is free, since each instance() call is keyed only by its local's type.
        val thingsToDoRepository: ThingsToDoRepository = binding.instance()
        val context: Context = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val formatSelector: FormatSelector = binding.instance()
        // FormatSelector leads the argument list and the repository comes last, the reverse of the
        // lookup order, so match parameters by position when editing.
        return RecruitmentRequisitionViewModelFactory(
            formatSelector,
            context,
            authSessionManager,
            appPreferences,
            thingsToDoRepository,
        )
    }

    companion object {
        @JvmField
        val INSTANCE: RecruitmentRequisitionViewModelFactoryBinding =
            RecruitmentRequisitionViewModelFactoryBinding()
    }
}
