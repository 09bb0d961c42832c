/*
 * Empty Kodein TypeReference subclass capturing EncryptedPreferenceHelper as its generic type.
 */
package app.di.typeref

import app.prefs.EncryptedPreferenceHelper
import org.kodein.type.TypeReference

class ConnectionStoreTypeRef : TypeReference<EncryptedPreferenceHelper>()
