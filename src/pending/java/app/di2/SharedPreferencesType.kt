/*
 * Kodein TypeReference capturing the SharedPreferences type as a generic type token.
 */
package app.di2

import android.content.SharedPreferences
import org.kodein.type.TypeReference

internal class SharedPreferencesType : TypeReference<SharedPreferences>()
