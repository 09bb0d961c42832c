/*
 * Supplies AccountViewModelFactory from the recruitment repository, context, session manager and
 * preferences.
 */
package com.obladex.hcmv3

import android.content.Context
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository
import app.recruitment.requisition.AccountViewModelFactory
import app.auth2.AuthSessionManager

/**
 * Unlike DetailViewModelFactory it takes no FormatSelector, though both read the same
 * RecruitmentRepository binding; the arguments follow the constructor's positional order.
 */
val RepositoryProvider2: NoArgBindingDI<Any>.() -> AccountViewModelFactory = {
    val recruitmentRepository: RecruitmentRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    AccountViewModelFactory(
        context,
        recruitmentRepository,
        authSessionManager,
        appPreferences
    )
}
