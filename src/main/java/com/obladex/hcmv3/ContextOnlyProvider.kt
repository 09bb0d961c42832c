/*
 * Kodein binding body that resolves the things-to-do repository, the application Context and the
 * auth session manager and returns a new ReimbursementRequestDetailFactory built from them; unlike
 * its neighbours it takes no preferences or FormatSelector.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.requisition.ReimbursementRequestDetailFactory
import app.thingstodo.repository.ThingsToDoRepository

object ContextOnlyProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: ThingsToDoRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        return ReimbursementRequestDetailFactory(
            appContext,
            authManager,
            repository
        )
    }
}
