/*
 * Empty Kodein TypeReference subclass capturing DestinationViewModelFactory as its generic type.
 */
package app.di.typeref

import app.requisition.DestinationViewModelFactory
import org.kodein.type.TypeReference

class DestinationViewModelFactoryTypeRef : TypeReference<DestinationViewModelFactory>()
