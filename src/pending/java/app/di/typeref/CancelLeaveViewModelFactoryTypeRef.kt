/*
 * Empty Kodein TypeReference subclass capturing CancelLeaveViewModelFactory as its generic type.
 */
package app.di.typeref

import app.leave.viewmodel.CancelLeaveViewModelFactory
import org.kodein.type.TypeReference

class CancelLeaveViewModelFactoryTypeRef : TypeReference<CancelLeaveViewModelFactory>()
