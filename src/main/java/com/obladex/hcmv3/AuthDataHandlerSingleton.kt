/*
 * Kodein binding body that resolves a Context and AppPreferences, then returns a new
 * JsonContentTypeInterceptor built with no constructor arguments.
 */
package com.obladex.hcmv3

import android.content.Context
import app.network.JsonContentTypeInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

val AuthDataHandlerSingleton: NoArgBindingDI<Any>.() -> JsonContentTypeInterceptor = {
    val context: Context = instance()
    val authDataHandler: AppPreferences = instance()
    val interceptor = JsonContentTypeInterceptor()
    // The application context is read but not kept.
    context.applicationContext
    interceptor
}
