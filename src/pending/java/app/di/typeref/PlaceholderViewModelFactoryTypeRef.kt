/*
 * Empty Kodein TypeReference subclass capturing PlaceholderViewModelFactory as its generic type.
 */
package app.di.typeref

import app.recruitment.requisition.PlaceholderViewModelFactory
import org.kodein.type.TypeReference

class PlaceholderViewModelFactoryTypeRef : TypeReference<PlaceholderViewModelFactory>()
