/*
 * Empty Kodein TypeReference subclass capturing AppPreferences as its generic type.
 */
package app.di.typeref

import app.prefs.AppPreferences
import org.kodein.type.TypeReference

class AuthDataStoreTypeTokenV0 : TypeReference<AppPreferences>()
