/*
 * Kodein binding body returning a new ReimbursementOtherItemViewModelFactory per call, built from
 * the things-to-do repository, the application Context, the auth session manager and a
 * FormatSelector.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.util.FormatSelector
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.requisition.ReimbursementOtherItemViewModelFactory
import app.thingstodo.repository.ThingsToDoRepository

object ReimbursementOtherItemProvider : Function1<NoArgBindingDI<Any>, Any> {

    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: ThingsToDoRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val formatSelector: FormatSelector = scope.instance()

        // No preferences are resolved or passed; the FormatSelector leads and the repository
        // trails.
        return ReimbursementOtherItemViewModelFactory(
            formatSelector,
            appContext,
            authManager,
            repository
        )
    }
}
