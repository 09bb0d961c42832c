/*
 * Creates AppPreferences from the encrypted preference helper and the context, both resolved from
 * the container.
 */
package com.obladex.hcmv3

import android.content.Context
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.prefs.EncryptedPreferenceHelper

val DataStoreProvider: NoArgBindingDI<Any>.() -> AppPreferences = {
    val encryptedPreferenceHelper: EncryptedPreferenceHelper = instance()
    val context: Context = instance()
    AppPreferences(
        encryptedPreferenceHelper,
        context
    )
}
