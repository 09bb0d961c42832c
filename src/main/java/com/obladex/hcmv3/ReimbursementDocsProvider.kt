/*
 * Kodein binding body that resolves five dependencies, among them a FormatSelector and app
 * preferences, and returns a new ReimbursementDocsViewModelFactory built from them on each call;
 * the object holds no state.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.util.FormatSelector
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.requisition.ReimbursementDocsViewModelFactory
import app.thingstodo.repository.ThingsToDoRepository

object ReimbursementDocsProvider : Function1<NoArgBindingDI<Any>, Any> {

    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: ThingsToDoRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        val formatSelector: FormatSelector = scope.instance()
        // FormatSelector is passed first and the repository last; the rest keep their resolution
        // order.
        return ReimbursementDocsViewModelFactory(
            formatSelector,
            appContext,
            authManager,
            appPreferences,
            repository
        )
    }
}
