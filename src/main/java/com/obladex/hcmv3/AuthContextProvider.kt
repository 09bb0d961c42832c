/*
 * Builds a new ViewModelFactory2 each time it is invoked, from four instances it resolves out of
 * the Kodein scope; the object holds no state.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.requisition.ViewModelFactory2
import app.thingstodo.repository.ThingsToDoRepository

/**
 * Kodein binding body that builds a ViewModelFactory2 from four container bindings.
 */
object AuthContextProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val thingsToDoRepository: ThingsToDoRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        // Arguments go positionally in the factory's own order, which differs from the resolution
        // order above.
        return ViewModelFactory2(appContext, authManager, appPreferences, thingsToDoRepository)
    }
}
