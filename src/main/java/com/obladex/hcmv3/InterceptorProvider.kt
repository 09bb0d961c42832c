/*
 * Builds AuthHeaderInterceptor from the context and AppPreferences; the recruitment,
 * request-status and time API providers pass it to RetrofitClient.build.
 */
package com.obladex.hcmv3

import android.content.Context
import app.network.AuthHeaderInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

val InterceptorProvider: NoArgBindingDI<Any>.() -> AuthHeaderInterceptor = {
    val context: Context = instance()
    val appPreferences: AppPreferences = instance()
    AuthHeaderInterceptor(
        context,
        appPreferences
    )
}
