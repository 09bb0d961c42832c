/*
 * Resolves the noticeboard repository, the application Context, the auth session manager and app
 * preferences, and hands them to a new NoticeboardViewModelFactory on each call; the object keeps
 * no state between calls.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.noticeboard.repository.NoticeboardRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.noticeboard.pdfviewer.NoticeboardViewModelFactory
import app.prefs.AppPreferences

/**
 * Builds a NoticeboardViewModelFactory; Kodein throws when this runs if any of the four bindings is
 * missing.
 */
object SyncContextProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: NoticeboardRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        // The repository goes third, after Context and the auth manager, not in resolution order.
        return NoticeboardViewModelFactory(appContext, authManager, repository, appPreferences)
    }
}
