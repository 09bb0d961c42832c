/*
 * Kodein binding body that resolves AppPreferences and Context and returns a new
 * AuthSessionManager built from them.
 */
package com.obladex.hcmv3

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager

class ConnectionProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val appPreferencesInstance: AppPreferences = binding.instance()
    val contextInstance: Context = binding.instance()
    // The constructor takes the context before the preferences, the reverse of the resolution
    // order above.
    AuthSessionManager(
        contextInstance,
        appPreferencesInstance
    )}

    companion object {
    @JvmField
    val NoArgSwitchMap: ConnectionProvider = ConnectionProvider(1)

    }

}
