/*
 * Kodein binding body returning a new LeaveRequestDetailViewModelFactory per call, built from the
 * things-to-do repository, the application Context, the auth session manager and a FormatSelector
 * resolved from the scope.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.util.FormatSelector
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.requisition.LeaveRequestDetailViewModelFactory
import app.thingstodo.repository.ThingsToDoRepository

object ContextDataProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: ThingsToDoRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val formatSelector: FormatSelector = scope.instance()
        // The FormatSelector goes first and the repository last, reversing the resolution order.
        return LeaveRequestDetailViewModelFactory(
            formatSelector,
            appContext,
            authManager,
            repository
        )
    }
}
