/*
 * Supplies WorkflowViewModelFactory for a Kodein binding, built on MealRepository together with
 * Context, AuthSessionManager, AppPreferences and FormatSelector, the same set
 * MealRequestFormViewModelFactoryProvider uses.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.meal.repository.MealRepository
import app.meal.workflow.WorkflowViewModelFactory
import app.prefs.AppPreferences
import app.util.FormatSelector

object WorkflowViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): WorkflowViewModelFactory {
        // Values go by parameter name, so dateFormatAdapter gets FormatSelector and
        // authDataHandler gets AppPreferences whatever the argument order.
        return WorkflowViewModelFactory(
            repository = providerContext.instance<MealRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>(),
            dateFormatAdapter = providerContext.instance<FormatSelector>()
        )
    }
}
