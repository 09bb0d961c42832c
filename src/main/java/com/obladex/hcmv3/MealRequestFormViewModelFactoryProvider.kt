/*
 * Creates MealRequestFormViewModelFactory from the container's MealRepository, Context,
 * AuthSessionManager, AppPreferences and FormatSelector. WorkflowViewModelFactoryProvider resolves
 * the same five types for its own factory.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.meal.repository.MealRepository
import app.meal.workflow.MealRequestFormViewModelFactory
import app.prefs.AppPreferences
import app.util.FormatSelector

object MealRequestFormViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): MealRequestFormViewModelFactory {
        // Five lookups run on each call, and any type without a binding in the container makes the
        // whole factory construction fail.
        return MealRequestFormViewModelFactory(
            repository = providerContext.instance<MealRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>(),
            dateFormatAdapter = providerContext.instance<FormatSelector>()
        )
    }
}
