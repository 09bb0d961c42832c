/*
 * Supplies DetailViewModelFactory from the recruitment repository, context, session manager,
 * preferences and FormatSelector.
 */
package com.obladex.hcmv3

import android.content.Context
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository
import app.recruitment.requisition.DetailViewModelFactory
import app.auth2.AuthSessionManager
import app.util.FormatSelector

/**
 * The argument order matches the attendance request factory, except that RecruitmentRepository
 * takes the slot the timesheet repository holds there.
 */
val LocalRepositoryProvider: NoArgBindingDI<Any>.() -> DetailViewModelFactory = {
    val recruitmentRepository: RecruitmentRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    val formatSelector: FormatSelector = instance()
    DetailViewModelFactory(
        formatSelector,
        context,
        recruitmentRepository,
        authSessionManager,
        appPreferences
    )
}
