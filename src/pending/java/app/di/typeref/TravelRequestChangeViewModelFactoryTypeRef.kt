/*
 * Empty Kodein TypeReference subclass capturing TravelRequestChangeViewModelFactory as its generic
 * type.
 */
package app.di.typeref

import claim.viewmodel.TravelRequestChangeViewModelFactory
import org.kodein.type.TypeReference

class TravelRequestChangeViewModelFactoryTypeRef : TypeReference<TravelRequestChangeViewModelFactory>()
