/*
 * Wraps the MealAPIInterface resolved from the Kodein container in a new MealRepository; that
 * binding must resolve.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.meal.data.network.MealAPIInterface
import app.meal.repository.MealRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

val MealRepositorySingleton: NoArgBindingDI<Any>.() -> MealRepository = {
    MealRepository(instance<MealAPIInterface>())
}
