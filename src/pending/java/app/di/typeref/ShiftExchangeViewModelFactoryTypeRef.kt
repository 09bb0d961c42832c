/*
 * Empty Kodein TypeReference subclass capturing ShiftExchangeViewModelFactory as its generic type.
 */
package app.di.typeref

import app.requisition.ShiftExchangeViewModelFactory
import org.kodein.type.TypeReference

class ShiftExchangeViewModelFactoryTypeRef : TypeReference<ShiftExchangeViewModelFactory>()
