/*
 * Builds a MealListViewModelFactory from a MealRepository, Context, AuthSessionManager and
 * AppPreferences resolved by type from the Kodein container.
 */
package com.obladex.hcmv3

import android.content.Context
import app.meal.repository.MealRepository
import app.meal.workflow.MealListViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager

/**
 * The constructor takes context before the repository, unlike the feedback and leave factories,
 * which take their repository first.
 */
val MealCacheServiceProvider: NoArgBindingDI<Any>.() -> MealListViewModelFactory = {
    val mealRepository: MealRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    MealListViewModelFactory(context, mealRepository, authSessionManager, appPreferences)
}
