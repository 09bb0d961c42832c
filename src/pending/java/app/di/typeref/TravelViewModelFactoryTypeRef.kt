/*
 * Empty Kodein TypeReference subclass capturing TravelViewModelFactory as its generic type.
 */
package app.di.typeref

import claim.viewmodel.TravelViewModelFactory
import org.kodein.type.TypeReference

class TravelViewModelFactoryTypeRef : TypeReference<TravelViewModelFactory>()
