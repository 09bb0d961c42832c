/*
 * Empty Kodein TypeReference subclass capturing PreferenceStore as its generic type.
 */
package app.di.typeref

import preferences.PreferenceStore
import org.kodein.type.TypeReference

class PreferenceStoreTypeRef : TypeReference<PreferenceStore>()
