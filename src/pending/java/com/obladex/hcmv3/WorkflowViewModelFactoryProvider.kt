package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import app.meal.repository.MealRepository
import app.meal.workflow.WorkflowViewModelFactory
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken3
import typeref.AuthSessionManagerTypeToken2
import typeref.ContextTypeToken002
import typeref.FormatSelectorTypeToken5
import typeref.MealRepositoryTypeToken
import app.util.FormatSelector

/**
 * Provider for WorkflowViewModelFactory. It resolves the same types as
 * MealRequestFormViewModelFactoryProvider, so both depend on one MealRepository binding.
 */
object WorkflowViewModelFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): WorkflowViewModelFactory {
        // Named arguments are evaluated in written order, so the repository lookup runs first and
        // a failure there skips the Context, session, preference and format lookups.
        return WorkflowViewModelFactory(
            mealRepository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(MealRepositoryTypeToken().superType), MealRepository::class.java)) as MealRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken002().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken2().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken3().superType), AppPreferences::class.java)) as AppPreferences,
            formatSelector = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(FormatSelectorTypeToken5().superType), FormatSelector::class.java)) as FormatSelector
        )
    }
}
