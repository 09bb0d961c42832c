/*
 * Empty Kodein TypeReference subclass capturing InfoViewModelFactory as its generic type.
 */
package app.di.typeref

import dashboard.InfoViewModelFactory
import org.kodein.type.TypeReference

class InfoViewModelFactoryTypeRef : TypeReference<InfoViewModelFactory>()
