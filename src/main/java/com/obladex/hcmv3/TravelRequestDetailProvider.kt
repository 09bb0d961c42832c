/*
 * Kodein binding body that resolves the things-to-do repository, the application Context and the
 * auth session manager and returns a new TravelRequestDetailViewModelFactory per call.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.requisition.TravelRequestDetailViewModelFactory
import app.thingstodo.repository.ThingsToDoRepository

object TravelRequestDetailProvider : Function1<NoArgBindingDI<Any>, Any> {

    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: ThingsToDoRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        // The repository is resolved first but passed last.
        return TravelRequestDetailViewModelFactory(
            appContext,
            authManager,
            repository
        )
    }
}
