package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import app.meal.repository.MealRepository
import app.meal.workflow.MealRequestFormViewModelFactory
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken7
import typeref.AuthSessionManagerTypeToken3
import app.di.typeref.ContextTypeToken012
import typeref.FormatSelectorTypeToken2
import typeref.MealRepositoryTypeToken2
import app.util.FormatSelector

/**
 * Provider for MealRequestFormViewModelFactory. Each invoke builds a new factory; whether callers
 * share one depends on how the container registers this provider.
 */
object MealRequestFormViewModelFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): MealRequestFormViewModelFactory {
        // Each as cast is checked at runtime, so a binding of another type fails here with
        // ClassCastException, not at compile time. The repository is resolved first, so its
        // failure stops the remaining lookups.
        return MealRequestFormViewModelFactory(
            mealRepository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(MealRepositoryTypeToken2().superType), MealRepository::class.java)) as MealRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken012().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken3().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken7().superType), AppPreferences::class.java)) as AppPreferences,
            formatSelector = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(FormatSelectorTypeToken2().superType), FormatSelector::class.java)) as FormatSelector
        )
    }
}
