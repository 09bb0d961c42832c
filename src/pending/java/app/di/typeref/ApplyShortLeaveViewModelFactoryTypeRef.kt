/*
 * Empty Kodein TypeReference subclass capturing ApplyShortLeaveViewModelFactory as its generic
 * type.
 */
package app.di.typeref

import app.leave.viewmodel.ApplyShortLeaveViewModelFactory
import org.kodein.type.TypeReference

class ApplyShortLeaveViewModelFactoryTypeRef : TypeReference<ApplyShortLeaveViewModelFactory>()
