/*
 * Builds a MealRequestViewModelFactory from the same four dependencies as
 * MealCacheServiceProvider, each resolved by type from the Kodein container.
 */
package com.obladex.hcmv3

import android.content.Context
import app.meal.repository.MealRepository
import app.meal.workflow.MealRequestViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager

/**
 * Arguments reach the constructor as context, repository, session manager, preferences.
 */
val MealPlanServiceProvider: NoArgBindingDI<Any>.() -> MealRequestViewModelFactory = {
    val mealRepository: MealRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    MealRequestViewModelFactory(context, mealRepository, authSessionManager, appPreferences)
}
