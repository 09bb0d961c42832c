/*
 * Empty Kodein TypeReference subclass capturing ProfileViewModelFactory as its generic type.
 */
package app.di.typeref

import dashboard.ProfileViewModelFactory
import org.kodein.type.TypeReference

class ProfileViewModelFactoryTypeRef : TypeReference<ProfileViewModelFactory>()
