/*
 * Empty Kodein TypeReference subclass capturing LeaveViewModelFactory as its generic type.
 */
package app.di.typeref

import app.leave.viewmodel.LeaveViewModelFactory
import org.kodein.type.TypeReference

class LeaveViewModelFactoryTypeRef : TypeReference<LeaveViewModelFactory>()
