/*
 * Empty Kodein TypeReference subclass capturing DirectoryViewModelFactory as its generic type.
 */
package app.di.typeref

import directory.viewmodel.DirectoryViewModelFactory
import org.kodein.type.TypeReference

class DirectoryViewModelFactoryTypeRef : TypeReference<DirectoryViewModelFactory>()
